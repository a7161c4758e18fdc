/*
 * Opens device configuration through a deep link carrying mainFragmentId, which is 0 if the key is
 * absent and prints as null without arguments.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.net.Uri
import androidx.navigation.fragment.NavHostFragment

internal class DeviceConfigNavigator(private val owner: ToolbarClickHandler) : () -> Unit {
    override fun invoke() {
        val mainFragmentId = owner.fragment.arguments?.getInt("mainFragmentId", 0)
        NavHostFragment.findNavController(owner.fragment).navigate(Uri.parse("tvisionDeviceConfig://tvisiondeviceconfigFragment/$mainFragmentId"))
    }
}
