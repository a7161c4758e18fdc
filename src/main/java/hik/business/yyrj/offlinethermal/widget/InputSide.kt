/*
 * Three-valued marker for the left input, the right input, or neither.
 */
package hik.business.yyrj.offlinethermal.widget

enum class InputSide {
    Left,
    Right,
    None
}
