/*
 * Result handler that clears isPauseOnStop, then has Glide load the url into the fragment's
 * animationImage view through ImageLoadTarget. requireView throws if the fragment's view is gone.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.widget.ImageView
import app.resources3.ViewIds
import com.bumptech.glide.Glide
import io.reactivex.functions.BiConsumer

/**
 * 显示截图或者录像所对应的缩略图
 */
internal class ShowImageConsumer(val fragment: OnlineFragment) : BiConsumer<String, Throwable> {
    override fun accept(url: String?, throwable: Throwable?) {
        fragment.isPauseOnStop = false

        val imageView = fragment.requireView().findViewById<ImageView>(ViewIds.animationImage)

        Glide.with(fragment).load(url).into(ImageLoadTarget(this, url, imageView))
    }
}
