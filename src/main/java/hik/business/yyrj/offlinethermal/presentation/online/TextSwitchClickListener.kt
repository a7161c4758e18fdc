/*
 * Switches the capture selector from picture to video with a 300 ms slide of the picture and video
 * labels together, then swaps the capture button's icon to the video drawable. Clicks made while
 * already in video mode do nothing.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding.DrawableIds
import app.databinding.ResourceIds
import widget.util.fragmentDpToPx

internal class TextSwitchClickListener(private val fragment: OnlineReFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // This only acts in picture mode. The flag is cleared when the animation to video mode
        // ends.
        if (fragment.onlineViewModel.pictureMode.get()) {
            // With a single value, ofFloat animates from the label's current translationX to minus
            // 50 dp, which fragmentDpToPx converts to pixels.
            val moveRight = ObjectAnimator.ofFloat(
                fragment.requireView().findViewById<TextView>(ResourceIds.pictureTextView),
                "translationX",
                -fragment.fragmentDpToPx(50).toFloat()
            )
            val moveLeft = ObjectAnimator.ofFloat(
                fragment.requireView().findViewById<TextView>(ResourceIds.videoTextView),
                "translationX",
                -fragment.fragmentDpToPx(50).toFloat()
            )
            AnimatorSet().apply {
                duration = 300
                playTogether(moveRight, moveLeft)
                start()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        fragment.onlineViewModel.pictureMode.set(false)
                        fragment.requireView()
                            .findViewById<ImageView>(ResourceIds.takePictureOrVideoBtn)
                            .setImageDrawable(fragment.resources.getDrawable(DrawableIds.btn_video))
                    }
                })
            }
        }
    }
}
