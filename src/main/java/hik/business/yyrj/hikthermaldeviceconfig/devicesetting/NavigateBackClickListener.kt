/*
 * Click handler that moves one step up the fragment's navigation stack through the Navigation
 * component's navigateUp.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import android.view.View
import androidx.navigation.fragment.findNavController

internal class NavigateBackClickListener(private val fragment: HikThermalDeviceSettingFragment) : View.OnClickListener {


    override fun onClick(it: View?) {
        fragment.findNavController().navigateUp()
    }
}
