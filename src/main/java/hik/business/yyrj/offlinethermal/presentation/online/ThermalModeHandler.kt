/*
 * Updates the imaging controls when the thermal mode changes, and because it is a (ThermalMode) ->
 * Unit it can be passed wherever a mode callback is expected. For each mode it disables the pseudo
 * button only for visible light, closes the second menu and sets the imaging button's icon to the
 * drawable for that mode.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.widget.ImageView
import app.databinding.DrawableIds
import app.databinding.ResourceIds
import app.thermal.model.ThermalMode

internal class ThermalModeHandler(private val fragment: OnlineReFragment) :
    (ThermalMode) -> Unit {
    override fun invoke(p1: ThermalMode) {
        applyThermalMode(p1)
    }

    fun applyThermalMode(thermalMode: ThermalMode) {
        // For example, MODE_VISIBLE_LIGHT makes this false and disables pseudoBtn, while
        // MODE_THERMAL, MODE_FUSE and MODE_PIP leave it enabled.
        fragment.requireView().findViewById<ImageView>(ResourceIds.pseudoBtn).isEnabled =
            thermalMode != ThermalMode.MODE_VISIBLE_LIGHT
        fragment.hideSecondMenu()
        // Any mode not listed keeps the current icon, though pseudoBtn and the second menu have
        // already been updated above.
        when (thermalMode) {
            ThermalMode.MODE_THERMAL -> {
                fragment.requireView().findViewById<ImageView>(ResourceIds.actionImagingBtn)
                    .setImageResource(DrawableIds.selectable_imaging_bg)
            }
            ThermalMode.MODE_FUSE -> {
                fragment.requireView().findViewById<ImageView>(ResourceIds.actionImagingBtn)
                    .setImageResource(DrawableIds.selectable_fuse_bg)
            }
            ThermalMode.MODE_PIP -> {
                fragment.requireView().findViewById<ImageView>(ResourceIds.actionImagingBtn)
                    .setImageResource(DrawableIds.selectable_pip)
            }
            ThermalMode.MODE_VISIBLE_LIGHT -> {
                fragment.requireView().findViewById<ImageView>(ResourceIds.actionImagingBtn)
                    .setImageResource(DrawableIds.selectable_isible_light_bg)
            }
            else -> {
            }
        }
    }
}
