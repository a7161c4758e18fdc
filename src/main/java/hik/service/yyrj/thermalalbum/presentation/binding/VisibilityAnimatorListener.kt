/*
 * Animator listener that pairs a fade with visibility changes. When showing, the view becomes
 * VISIBLE as the animation starts, so the fade-in can be seen. When hiding, it becomes GONE only
 * after the fade-out ends. The other callback leaves visibility unchanged.
 */
package hik.service.yyrj.thermalalbum.presentation.binding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibilityAnimatorListener internal constructor(private val view: View, private val visible: Boolean) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        if (!visible) {
            view.visibility = View.GONE
        }
    }

    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        if (visible) {
            view.visibility = View.VISIBLE
        }
    }
}
