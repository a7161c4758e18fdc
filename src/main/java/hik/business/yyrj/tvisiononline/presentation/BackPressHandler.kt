/*
 * Closes both popups and resets play states, then forwards the back press to the hosting activity.
 */
package hik.business.yyrj.tvisiononline.presentation

/**
 * 返回按钮处理器
 */
internal class BackPressHandler(private val fragment: OnlineFragment) {

    fun onExitRequested(isExit: Boolean) {
        fragment.sliderPopup?.dismiss()
        fragment.scalePopup?.dismiss()
        fragment.viewModel.resetPlayStates()
        fragment.requireActivity().onBackPressed()
    }
}
