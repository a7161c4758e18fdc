package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import hik.service.yyrj.thermalalbum.presentation.binding.BindingViewHolder as DataBindingViewHolder
import kotlinx.android.synthetic.main.fragment_album_horizontal.*
import app.databinding.albumhorizon.VideoPlayerBaseBinding
import lib.core.common.base.util.loge
import lib.core.common.base.util.logw

// 给图库RecyclerView设置子view attach事件监听
class AlbumAttachListener(
    private val fragment: AlbumHorizontalFragment
) : RecyclerView.OnChildAttachStateChangeListener {

    /**
     * A video view coming back on screen after it was played or showed controls is reset, so stale
     * playback state is not shown.
     */
    override fun onChildViewAttachedToWindow(view: View) {
        if (fragment.albumHorizontalRV == null) {
            "AlbumHorizontalFragment".logw("albumHorizontalRV is null")
            return
        }
        // f is called on the RecyclerView; the holder is the view's own, which a lookup by adapter
        // position misses in a layout after a data change (the first one included).
        val viewPosition = fragment.albumHorizontalRV.getChildAdapterPosition(view)
        "AlbumHorizontalFragment".loge("viewPosition $viewPosition")
        val childViewHolder = fragment.albumHorizontalRV.getChildViewHolder(view) ?: return
        // This cast throws if the holder is not a DataBindingViewHolder.
        val holder = childViewHolder as DataBindingViewHolder<*>
        if (holder.binding is VideoPlayerBaseBinding) {
            if ((holder.binding as VideoPlayerBaseBinding).viewModel?.visible?.get() == true ||
                (holder.binding as VideoPlayerBaseBinding).viewModel?.editing?.get() == true
            ) {
                //重置视频条目
                fragment.getAdapter()?.resetVideoItem(holder.binding as VideoPlayerBaseBinding)
                return
            }
        }
    }

    /**
     * Detach needs no handling; reset is done on reattach.
     */
    override fun onChildViewDetachedFromWindow(view: View) {
    }
}
