/*
 * Plays the capture feedback for a result string. If finishAfterStop is set, it only loads
 * imageUrl into the preview button. Otherwise it copies the animation image's current drawable
 * into a new ImageView laid over the live-view window and shrinks it to half size over 300 ms.
 * After 300 ms it posts AnimateImageRunnable, which removes that overlay and flies the image to
 * the preview button.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import hik.pm.widget.augustus.window.display.view.AugustusWindowDisplay
import app.databinding.ResourceIds

class CaptureAnimationAction(val fragment: OnlineReFragment) : Function1<String, Unit> {

    override fun invoke(it: String) {
        if (fragment.finishAfterStop) {
            Glide.with(fragment.requireContext())
                .load(fragment.imageUrl)
                .into(fragment.requireView().findViewById<RoundedImageView>(ResourceIds.picturePreviewBtn))
        } else {
            val context = fragment.context
            val view = ImageView(context)
            val mainSurfaceView = fragment.requireView().findViewById<ImageView>(ResourceIds.animationImage)
            view.setImageDrawable(mainSurfaceView.drawable)

            // The overlay takes the animation image's current measured width and height, so an
            // unmeasured view gives it 0 by 0.
            val layoutParams = ViewGroup.LayoutParams(
                mainSurfaceView.width,
                mainSurfaceView.height
            )

            fragment.requireView().findViewById<AugustusWindowDisplay>(ResourceIds.liveViewWindow)
                .addView(view, layoutParams)
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.5f),
                    ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.5f)
                )
                duration = 300
            }.start()
            // The delay equals the animator duration, so the fly stage begins as the shrink
            // finishes. The string is passed on as the runnable's tag.
            Handler().postDelayed(AnimateImageRunnable(this, view, it), 300)
        }
    }
}
