/*
 * Click listener that moves the licensing screen's navigation up by one destination, just as a
 * back press does.
 */
package com.hikvision.thermal.presentation.setting

import android.view.View
import androidx.navigation.fragment.findNavController

internal class NavigateUpClickListener2(
    private val fragment: SoftwareLicensingFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.findNavController().navigateUp()
    }
}
