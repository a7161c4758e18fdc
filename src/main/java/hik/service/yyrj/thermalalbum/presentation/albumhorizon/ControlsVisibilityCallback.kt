/*
 * Watches property changes on a video item's binding and, whenever the control bar is shown,
 * schedules it to hide three seconds later through the adapter's handler and
 * AutoHideControlsRunnable.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import hik.service.thermalalbum.presentation.AlbumItemViewModel
import app.databinding.albumhorizon.VideoPlayerBaseBinding

/**
 * 功能：  当全局视频控制栏显示状态改变时，判断多久后隐藏
 */
class ControlsVisibilityCallback(
    private val presenter: AlbumHorizontalAdapter,
    internal val binding: ViewDataBinding
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(observable: Observable, i: Int) {
        //视频控制栏显示，一定时间后隐藏, 延迟3s
        val viewModel: AlbumItemViewModel? = (binding as VideoPlayerBaseBinding).viewModel
        if (viewModel?.selectAll?.get() == true) {
            presenter.handler?.let {
                // Clears what-0 messages first, so that each show starts a new three-second
                // countdown.
                it.removeMessages(0)
                it.postDelayed(AutoHideControlsRunnable(this), 3000)
            }
        }
    }
}
