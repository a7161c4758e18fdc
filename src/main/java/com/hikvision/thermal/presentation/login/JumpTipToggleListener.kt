/*
 * Toggles the jump tip on the guide screen and swaps its left icon to match. The selected state is
 * only persisted later, by DeviceConnectedClickListener.
 */
package com.hikvision.thermal.presentation.login

import android.view.View
import android.widget.TextView
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds

internal class JumpTipToggleListener(private val guideFragment: GuideFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val jumpTip = guideFragment.requireView().findViewById<TextView>(ViewIds.jumpTip)

        // The selected state is the only record of the choice. Everything below and the later save
        // read it back from the view.
        jumpTip.isSelected = !jumpTip.isSelected

        // The inf icon marks the selected state and inf_nor the cleared one, the same icon that
        // GuideFragment applies when it pre-selects the tip.
        if (jumpTip.isSelected) {
            guideFragment.requireView().findViewById<TextView>(ViewIds.jumpTip)
                .setCompoundDrawablesWithIntrinsicBounds(
                    guideFragment.resources.getDrawable(R.drawable.inf), null, null, null
                )
        } else {
            guideFragment.requireView().findViewById<TextView>(ViewIds.jumpTip)
                .setCompoundDrawablesWithIntrinsicBounds(
                    guideFragment.resources.getDrawable(R.drawable.inf_nor),
                    null,
                    null,
                    null
                )
        }
    }
}
