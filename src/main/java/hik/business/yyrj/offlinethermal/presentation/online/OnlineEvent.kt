/*
 * Events the online screen can raise, such as back, mode switch, stop, time limit or lack of
 * space.
 */
package hik.business.yyrj.offlinethermal.presentation.online

enum class OnlineEvent {
    OnBackPressed, OnGoToImageManagerFragment, OnModeSwitched, OnFragmentPauseInvoke,
    OnStopPressed, OnTimeLimitArrived, OnNoSpace
}
