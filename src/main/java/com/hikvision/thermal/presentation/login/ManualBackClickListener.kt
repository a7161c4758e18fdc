/*
 * Pops the back stack of the NavController that owns ManualLoginFragment, found from the fragment
 * rather than from the clicked view as in BackClickListener.
 */
package com.hikvision.thermal.presentation.login

import android.view.View
import androidx.navigation.fragment.NavHostFragment

internal class ManualBackClickListener(private val manualLoginFragment: ManualLoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        NavHostFragment.findNavController(manualLoginFragment).popBackStack()
    }
}
