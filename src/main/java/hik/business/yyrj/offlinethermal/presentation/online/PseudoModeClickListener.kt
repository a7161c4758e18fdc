/*
 * Toggles the pseudo mode panel from its button. Each click flips the button's selection and
 * clears the imaging, setting and thermal-rule buttons, so only this menu looks active, then shows
 * or hides pseudoModeContainer to match.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.view.View
import android.widget.ImageView
import app.databinding.ResourceIds

internal class PseudoModeClickListener(private val fragment: OnlineReFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        v.isSelected = !v.isSelected
        fragment.requireView().findViewById<ImageView>(ResourceIds.actionImagingBtn).isSelected =
            false
        fragment.requireView().findViewById<ImageView>(ResourceIds.actionSettingBtn).isSelected =
            false
        fragment.requireView().findViewById<ImageView>(ResourceIds.actionThermalRuleBtn).isSelected =
            false
        // Opening the pseudo panel hides the second menu so the two never show together, while
        // closing it leaves the second menu as it is.
        if (v.isSelected) {
            fragment.requireView().findViewById<SecondMenuContainer>(ResourceIds.secondMenu).visibility = View.GONE
            fragment.requireView().findViewById<View>(ResourceIds.pseudoModeContainer).visibility =
                View.VISIBLE
            return
        }
        fragment.requireView().findViewById<View>(ResourceIds.pseudoModeContainer).visibility =
            View.GONE
    }
}
