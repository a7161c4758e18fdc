/*
 * Updates the preview button from one-shot events. An event whose content is already handled is
 * ignored. Success loads the data as an image, error loads the fallback drawable, and LOADING
 * changes nothing.
 */
package hik.business.yyrj.tvisiononline.presentation

import androidx.lifecycle.Observer
import app.res.Event
import app.res.Resource
import app.res.ResourceStatus
import app.resources3.DrawableIds
import app.resources3.ViewIds
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

internal class PicturePreviewObserver<T : Any>(private val fragment: OnlineFragment): Observer<Event<Resource<T>>> {
    override fun onChanged(event: Event<Resource<T>>) {
        val resource = event.contentIfNotHandled ?: return
        when(resource.status) {
            ResourceStatus.SUCCESS -> {
                Glide.with(fragment)
                        .load(resource.data as String)
                        .into(fragment.requireView().findViewById<RoundedImageView>(ViewIds.picturePreviewBtn))
            }
            ResourceStatus.ERROR -> {
                Glide.with(fragment)
                        .load(DrawableIds.pic)
                        .into(fragment.requireView().findViewById<RoundedImageView>(ViewIds.picturePreviewBtn))
            }
            else -> {}
        }
    }
}
