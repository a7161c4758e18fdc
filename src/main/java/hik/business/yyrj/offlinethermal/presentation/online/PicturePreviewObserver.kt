/*
 * Updates the rounded preview button from picture-path events, with each event's content used at
 * most once. A SUCCESS loads the returned path through Glide, and any other status loads the
 * bundled default picture instead.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import androidx.lifecycle.Observer
import app.business.thermal.offline.R
import app.res.Event
import app.res.Resource
import app.res.ResourceStatus
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

internal class PicturePreviewObserver(private val fragment: OnlineReFragment) : Observer<Event<Resource<String>>> {

    override fun onChanged(t: Event<Resource<String>>) {
        if (t != null) {
            val resource = t.contentIfNotHandled
            if (resource != null) {
                if (resource.status == ResourceStatus.SUCCESS) {
                    // Glide.with(fragment) ties the request to the fragment's lifecycle, so it is
                    // cleared when the fragment stops.
                    Glide.with(fragment).load(resource.data).into(fragment.findCachedViewById(R.id.picturePreviewBtn) as RoundedImageView)
                } else {
                    // Fall back to the default picture
                    Glide.with(fragment).load(R.drawable.pic)
                            .into(fragment.findCachedViewById(R.id.picturePreviewBtn) as RoundedImageView)
                }
            }
        }
    }
}
