/*
 * Enumerates presentation-layer events, from a back press to running out of space.
 */
package hik.business.yyrj.tvisiononline.presentation

enum class PresentationEvent {
    OnBackPressed,
    OnGoToOtherFragment,
    OnModeSwitched,
    OnFragmentPauseInvoke,
    OnStopPressed,
    OnTimeLimitArrived,
    OnNoSpace,
}
