/*
 * Hides the control bar of the video item that the given seek listener belongs to.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

/**
 * 功能：松开SeekBar后，延迟隐藏控制栏
 */
internal class SeekHideRunnable(
    private val seekListener: ProgressSeekListener
) : Runnable {
    override fun run() {
        seekListener.binding.viewModel?.selectAll?.set(false)
    }
}
