/*
 * A single stateless click handler that pops the back stack of whichever NavController hosts the
 * clicked view.
 */
package com.hikvision.thermal.presentation.login

import android.view.View
import androidx.navigation.Navigation

internal object BackClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        Navigation.findNavController(view).popBackStack()
    }
}
