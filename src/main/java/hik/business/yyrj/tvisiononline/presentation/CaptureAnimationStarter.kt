/*
 * Gives visual feedback when a captured picture path arrives. Unless the fragment is paused on
 * stop, it lays a copy of the animation image's drawable over the live view window and shrinks it
 * to half size in 300 ms. It then removes the copy and runs the shared capture animation toward
 * the preview button, whose callback loads the path into that button with Glide. The animators it
 * returns are kept in fragment.animators. When paused, only the preview button is refreshed, from
 * the record name.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.log.Logger
import app.resources3.ViewIds
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import hik.business.yyrj.tvisiononline.data.online.startCaptureAnimation
import hik.pm.widget.augustus.window.display.view.AugustusWindowDisplay

internal class CaptureAnimationStarter (val fragment: OnlineFragment): (String) -> Unit {
    /**
     * The text is handed to Glide as the image source, so it is expected to be a loadable path or
     * URL.
     */
    override fun invoke(text: String) {
        startCaptureAnimation(text)
    }

    private fun startCaptureAnimation(text: String) {
        if (!fragment.isPauseOnStop) {
            // Shrink a copy of the captured frame over the live view, then move it to the preview button
            val context = fragment.context
            val animateView = ImageView(context)
            animateView.setImageDrawable(fragment.requireView().findViewById<ImageView>(ViewIds.animationImage).drawable)
            // The copy takes the source image's current pixel size, so the shrink starts from the
            // same footprint.
            val params = ViewGroup.LayoutParams(fragment.requireView().findViewById<ImageView>(ViewIds.animationImage).width,
                    fragment.requireView().findViewById<ImageView>(ViewIds.animationImage).height)
            fragment.requireView().findViewById<AugustusWindowDisplay>(ViewIds.liveViewWindow).addView(animateView, params)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(ObjectAnimator.ofFloat(animateView, "scaleX", 1.0f, 0.5f), ObjectAnimator.ofFloat(animateView, "scaleY", 1.0f, 0.5f))
            animatorSet.duration = 300L
            animatorSet.start()
            // The 300 ms delay matches the scale animation's duration, so the copy is removed only
            // once it has finished shrinking.
            fragment.getHandler().postDelayed({
                fragment.requireView().findViewById<FrameLayout>(ViewIds.liveViewWindow)?.removeView(animateView)
                fragment.animators = startCaptureAnimation(fragment.requireView().findViewById(ViewIds.parentContainer),
                        fragment.requireView().findViewById(ViewIds.animationImage),
                        fragment.requireView().findViewById(ViewIds.picturePreviewBtn),
                        "animate_image") {
                    // Runs after the animation, when the view may be gone; a missing capture
                    // button stops the Glide load.
                    if (fragment.view?.findViewById<ImageView>(ViewIds.takePictureOrVideoBtn) == null) {
                        Logger.log("OnlineFragment", "pictureTextView is null")
                        return@startCaptureAnimation
                    }
                    Glide.with(fragment)
                            .load(text)
                            .into(fragment.requireView().findViewById<RoundedImageView>(ViewIds.picturePreviewBtn))
                }
            }, 300L)
        } else {
            // While paused, no animation runs and the preview shows the record name instead of the
            // new text.
            Glide.with(fragment.requireContext())
                    .load(fragment.getRecordName())
                    .into(fragment.requireView().findViewById<RoundedImageView>(ViewIds.picturePreviewBtn))
        }
    }

}
