/*
 * Action that loads the picture path carried in a result into the fragment's rounded preview
 * button through Glide.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.widget.TextView
import app.business.thermal.offline.R
import app.res.Resource
import app.log.Logger
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

internal class LoadPictureAction(private val result: Resource<*>,
                                 private val owner: PictureCaptureObserver) : () -> Unit {

    override fun invoke() {
        // 防止出现异常
        if (owner.fragment.findCachedViewById(R.id.pictureTextView) as TextView? == null) {
            // A missing picture text view is taken as a sign that the fragment's views are gone,
            // so nothing is loaded.
            Logger.d("OnlineFragmentRe", "pictureTextView is null")
            return
        }
        // The result's data is cast to a nullable String and passed to Glide as the path to load.
        Glide.with(owner.fragment.context!!)
                .load(result.data as String?)
                .into(owner.fragment.findCachedViewById(R.id.picturePreviewBtn) as RoundedImageView)
    }
}
