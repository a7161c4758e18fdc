/*
 * When the flight ends, removes the temporary flying image from its container and then starts the
 * follow-up animator, which here is the target's shake.
 */
package widget.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.widget.ImageView

class FlyEndListener(private val viewGroupContainer: ViewGroup, private val flyView: ImageView, private val animator: ObjectAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        // 移除飞行的图片
        viewGroupContainer.removeView(flyView)
        flyView.destroyDrawingCache()
        animator?.start()
    }
}
