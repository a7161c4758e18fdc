/*
 * Glide target that lets DrawableImageViewTarget put the loaded drawable into the ImageView, then
 * announces the url, which may be null, as an Event on the owning fragment's view model
 * messageEvent.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.res.Event
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 用于接收图片加载成功的消息
 */
class ImageLoadTarget internal constructor(
    private val outer:ShowImageConsumer,
    private val url: String?,
    imageView: ImageView) : DrawableImageViewTarget(imageView) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        outer.fragment.viewModel.messageEvent.value = Event(url)
    }
}
