/*
 * Calls an optional callback when the animation it is attached to ends; a null callback is
 * skipped.
 */
package widget.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class FlyEndCallbackListener(private val endCallback: (() -> Unit)?): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        endCallback?.invoke()
    }
}
