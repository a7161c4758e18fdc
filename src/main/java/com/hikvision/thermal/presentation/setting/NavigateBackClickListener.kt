/*
 * Stateless singleton listener that navigates up in the navigation graph owning the clicked view.
 */
package com.hikvision.thermal.presentation.setting

import android.view.View
import androidx.navigation.Navigation

object NavigateBackClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val navController = Navigation.findNavController(v)
        navController.navigateUp()
    }
}
