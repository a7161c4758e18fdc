/*
 * Toggles a video item's control bar each time a finger lifts off the video container, but only
 * while the item's visible flag is set, as it is once playback starts.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import hik.service.thermalalbum.presentation.AlbumItemViewModel
import app.databinding.albumhorizon.VideoPlayerBaseBinding
import lib.core.common.base.util.loge

/**
 * 功能：  视频容器，点击监听
 */
internal class VideoContainerTouchListener(
    private val binding: ViewDataBinding
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            "videoContainer".loge("onCLick")
            //点击时切换视频控制栏的显示状态
            val viewModel: AlbumItemViewModel? = (binding as VideoPlayerBaseBinding).viewModel
            // A tap does nothing when the item has no view model or is not visible.
            if (viewModel?.visible?.get() == true) {
                val selectAll = (binding as VideoPlayerBaseBinding).viewModel?.selectAll
                selectAll?.set(!selectAll.get())
            }
        }
        // Returning false leaves the touch unconsumed, so other handlers on the view still receive
        // it.
        return false
    }
}
