/*
 * The thumb that a touch grabbed; NONE means the touch moves nothing.
 */
package hik.business.yyrj.offlinethermal.widget

enum class ThumbSide { LEFT, RIGHT, NONE }
