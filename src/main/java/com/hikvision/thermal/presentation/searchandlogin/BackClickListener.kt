/*
 * Back button handler that moves one step up the fragment's navigation stack through its
 * NavController.
 */
package com.hikvision.thermal.presentation.searchandlogin

import android.view.View
import androidx.navigation.fragment.NavHostFragment

internal class BackClickListener(private val fragment: SearchAndLoginFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
