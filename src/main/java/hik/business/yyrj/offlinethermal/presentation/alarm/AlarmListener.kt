/*
 * Declares an empty interface for alarm listeners, with no members.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

interface AlarmListener {
}
