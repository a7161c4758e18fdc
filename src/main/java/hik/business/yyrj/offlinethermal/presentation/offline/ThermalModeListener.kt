/*
 * Stores the chosen thermal mode code in the render input. A thermal mode starts a re-render,
 * while visible light shows the stored visible bitmap with Glide instead.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.widget.ImageView
import app.thermal.model.ThermalMode
import app.databinding.ResourceIds
import com.bumptech.glide.Glide

internal class ThermalModeListener(
    private val menu: FunctionMenu,
    private val fragment: OffLineFragment
) : (ThermalMode) -> Unit {
    override fun invoke(it: ThermalMode) {
        fragment.viewModel.olmtInput?.thermalMode = (it.code)
        if (it != ThermalMode.MODE_VISIBLE_LIGHT) {
            fragment.refreshThermalData()
        } else {
            // Glide.with(menu) ties the load to the menu view's lifecycle.
            Glide.with(menu).load(fragment.viewModel.visibleBitmap)
                .into(fragment.requireView().findViewById<ImageView>(ResourceIds.thermalImage))
        }
    }
}
