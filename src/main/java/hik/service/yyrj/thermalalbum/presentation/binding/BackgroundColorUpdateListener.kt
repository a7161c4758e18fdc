/*
 * Animator callback that applies each frame's animated value as the view's background colour, so
 * the animator must produce ARGB Int values.
 */
package hik.service.yyrj.thermalalbum.presentation.binding

import android.animation.ValueAnimator
import android.view.View

internal class BackgroundColorUpdateListener constructor(private val view: View) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.setBackgroundColor(animation.animatedValue as Int)
    }
}
