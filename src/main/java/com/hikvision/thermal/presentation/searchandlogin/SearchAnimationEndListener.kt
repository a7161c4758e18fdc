/*
 * Finishes the start-of-search animation. If the fragment's view still holds the ripple and a
 * device pair was given, the pair goes to onSearchEnd; otherwise nothing happens. Android also
 * calls this after a cancel.
 */
package com.hikvision.thermal.presentation.searchandlogin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.hikvision.thermal.ViewIds
import com.hikvision.thermal.presentation.widget.EternalRipple

/**
 * Page: 搜索开始动画
 */
class SearchAnimationEndListener internal constructor(private val parent: RippleAnimationRunnable) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        parent.fragment.view?.findViewById<EternalRipple>(ViewIds.searchRipple)
            ?: return

        if (parent.devicePair != null) {
            parent.fragment.onSearchEnd(parent.devicePair)
        }

    }
}
