/*
 * View extensions and plain wrapper functions for data binding: throttled clicks, animated
 * background colour changes, and fades that also switch visibility. Click wrappers go through
 * DeviceItem with a 200 ms interval. Animations run for 250 ms with deceleration and hand
 * per-frame or end-state work to the listener classes.
 */
@file:JvmName("BindingAdapters")

package hik.service.yyrj.thermalalbum.presentation.binding

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

fun View.onDebounceClick(onClickListener: View.OnClickListener) {
    setOnClickListener(DeviceItem(onClickListener, 200))
}

fun View.transitBackgroundColor(oldColor: Int, newColor: Int) {
    val valueAnimator: ValueAnimator = ValueAnimator.ofArgb(oldColor, newColor).apply {
        duration = 250
        interpolator = DecelerateInterpolator()
        addUpdateListener(BackgroundColorUpdateListener(this@transitBackgroundColor))
    }
    valueAnimator.start()
}

fun View.visibilityWithAnimation(visible: Boolean) {
    // Alpha restarts from 0 when showing or from 1 when hiding, whatever its current value is.
    val animator = ObjectAnimator.ofFloat(this, "alpha", if (visible) 0.0f else 1.0f, if (visible) 1.0f else 0.0f).apply {
        duration = 250
        interpolator = DecelerateInterpolator()
        addListener(VisibilityAnimatorListener(this@visibilityWithAnimation, visible))
    }
    animator.start()
}

fun setEnabledState(view: View, visible: Boolean) = view.visibilityWithAnimation(visible)

fun setBackgroundColors(view: View, oldColor: Int, newColor: Int) = view.transitBackgroundColor(oldColor, newColor)

/**
 * A null listener is passed on as null, which clears any click handler.
 */
fun setClickListener(view: View, listener: View.OnClickListener?) = view.setOnClickListener(listener?.let { DeviceItem(it, 200) })
