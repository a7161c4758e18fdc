/*
 * Moves up one level using the NavController found for the fragment, which must be hosted in a
 * navigation graph.
 */
package hik.business.yyrj.deviceconfig

import android.view.View
import androidx.navigation.fragment.NavHostFragment

internal class BackClickListener(private val fragment: DeviceSettingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
