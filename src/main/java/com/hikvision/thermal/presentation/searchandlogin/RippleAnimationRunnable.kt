/*
 * Moves the search ripple up and shrinks it, carrying the tip text along, in one 800 ms animation.
 * It stops early if the fragment's view is gone or the ripple's top is still 0. Otherwise it
 * builds four animators that play together, stores the set on the fragment, sets isSearching and
 * isAnimating, and attaches a SearchAnimationEndListener that hands devicePair on when the set
 * ends.
 */
package com.hikvision.thermal.presentation.searchandlogin

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.widget.TextView
import com.hikvision.thermal.ViewIds
import com.hikvision.thermal.presentation.widget.EternalRipple
import hik.common.yyrj.businesscommon.login.SADPDevice
import app.log.Logger
import lib.ui.core.util.dimen.dpToPx

/**
 * 搜索波纹上移并缩小的动画
 */
internal class RippleAnimationRunnable(val fragment: SearchAndLoginFragment, val devicePair: Pair<String, SADPDevice>?) : Runnable {
    override fun run() {
        fragment.view?.findViewById<EternalRipple>(ViewIds.searchRipple) ?: return

        Logger.log(
            "SearchAndLoginFragment",
            "top:${fragment.requireView().findViewById<EternalRipple>(ViewIds.searchRipple).top}"
        )
        // A top of 0 returns before any animator is built or any flag is set.
        if (fragment.requireView().findViewById<EternalRipple>(ViewIds.searchRipple).top == 0) {
            return
        }
        val ripple =
            fragment.requireView().findViewById<EternalRipple>(ViewIds.searchRipple)
        // This distance brings the ripple's unscaled top to 80 dp: with top 500 px and 80 dp equal
        // to 160 px at density 2, translate is 340 and translationY becomes -340.
        val translate =
            ripple.top.toFloat() - dpToPx(fragment.requireContext(), 80.0f)
        val rippleTranslate = ObjectAnimator.ofFloat(
            fragment.requireView()
                .findViewById<EternalRipple>(ViewIds.searchRipple), "translationY",
            -translate
        )
        // The tip's new bottom is tipBottom - (translate - rippleBottom + tipBottom) =
        // rippleBottom - translate, which is where the ripple's unscaled bottom ends up. For
        // example, translate 340 and rippleBottom 900 give 560.
        val tipTranslate = ObjectAnimator.ofFloat(
            fragment.requireView().findViewById<TextView>(ViewIds.searchTip),
            "translationY",
            -(translate - fragment.requireView().findViewById<EternalRipple>(ViewIds.searchRipple).bottom + fragment.requireView().findViewById<TextView>(ViewIds.searchTip).bottom)
        )
        val scaleHeight = ObjectAnimator.ofFloat(
            fragment.requireView()
                .findViewById<EternalRipple>(ViewIds.searchRipple), "scaleY", 1.0f, 0.8f
        )
        val scaleWidth = ObjectAnimator.ofFloat(
            fragment.requireView()
                .findViewById<EternalRipple>(ViewIds.searchRipple), "scaleX", 1.0f, 0.8f
        )


        fragment.animatorSet = AnimatorSet().apply { duration = 800 }
        fragment.animatorSet?.playTogether(
            rippleTranslate,
            tipTranslate,
            scaleWidth,
            scaleHeight
        )
        fragment.animatorSet?.addListener(
            SearchAnimationEndListener(
                this
            )
        )
        fragment.isSearching = true
        fragment.isAnimating = true
        fragment.animatorSet?.start()
    }
}
