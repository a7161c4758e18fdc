/*
 * Runs the supplied callback when an animation ends, but only while the fragment's view still
 * exists and contains the manual login card; otherwise the callback is skipped.
 */
package com.hikvision.thermal.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.cardview.widget.CardView
import com.hikvision.thermal.ViewIds

internal class MainAnimationEndListener(
    private val fragment: MainFragment,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (fragment.view?.findViewById<CardView>(ViewIds.manualLoginCard) == null) {
            return
        }

        onEnd()
    }
}
