/*
 * Runs once a frame has been loaded. It keeps the bitmap in the fragment's list, shows it in the
 * thermal image view and dismisses the status dialog. For a non-cover load it also copies the view
 * model's low and high point temperatures into the function menu's labels.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.graphics.Bitmap
import android.widget.ImageView
import app.databinding.ResourceIds
import com.dalsabex.thermallib.OlmtOutput

internal class FrameLoadedCallback(
    private val fragment: OffLineFragment,
    private val isCover: Boolean
) : (OlmtOutput, Bitmap) -> Unit {
    override fun invoke(olmtOutput: OlmtOutput, bitmap: Bitmap) {
        fragment.thermalBitmaps.add(bitmap)

        fragment.requireView().findViewById<ImageView>(ResourceIds.thermalImage)
            .setImageBitmap(bitmap)

        fragment.statusDialog.dismiss()

        // With isCover set to true, the menu's temperature labels are left unchanged.
        if (!isCover) {
            val functionMenu =
                fragment.requireView().findViewById<FunctionMenu>(ResourceIds.functionMenu)
            functionMenu.updateTempLabels(
                fragment.viewModel.lowPoint.temperature,
                fragment.viewModel.highPoint.temperature,
            )
        }
    }
}
