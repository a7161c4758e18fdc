/*
 * When the animation it is attached to ends, sets pictureMode back to true, which fires the
 * ViewModel's PictureModeCallback if it was false, and puts the btn_photo drawable back on the
 * takePictureOrVideoBtn image.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import common.thermal.device.core.R

class TakePictureAnimatorListener(private val fragment: OnlineReFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator?) {
        fragment.onlineViewModel.pictureMode.set(true)
        (fragment.findCachedViewById(R.id.takePictureOrVideoBtn) as ImageView)
            .setImageDrawable(fragment.resources.getDrawable(R.drawable.btn_photo))

        return
    }
}
