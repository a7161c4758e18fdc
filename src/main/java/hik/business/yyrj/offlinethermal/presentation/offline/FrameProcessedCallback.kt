/*
 * Runs after a frame has been processed. It stores and shows the new bitmap, then brings the
 * overlays in line with it: extreme-point labels taken from the render output, custom-point
 * labels, each saved box passed back to addBoxAtRegion, and last the menu's low and high labels
 * from the view model. Showing the bitmap comes before the overlay updates, so the labels refer to
 * the picture already on screen.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.graphics.Bitmap
import android.widget.ImageView
import app.databinding.ResourceIds
import app.log.Logger
import com.dalsabex.thermallib.OlmtOutput

internal class FrameProcessedCallback(private val fragment: OffLineFragment) :
    (OlmtOutput, Bitmap) -> Unit {
    override fun invoke(olmtOutput: OlmtOutput, bitmap: Bitmap) {
        fragment.thermalBitmaps.add(bitmap)

        fragment.requireView().findViewById<ImageView>(ResourceIds.thermalImage)
            .setImageBitmap(bitmap)

        Logger.d("OffLineFragment", "processAndUpdateTemperature before 3")

        // 更新UI显示
        fragment.updateExtremePointLabels(olmtOutput)

        /* 更新自定义温度点UI */
        fragment.updateCustomPointLabels()
        // Adds one box per entry in boxes, passing false as the first argument of
        // addBoxAtRegion.
        for (i in 0 until fragment.boxes.size()) {
            // The index-based keyAt/valueAt walk gives each stored box id together with its saved
            // mode and rectangle.
            val key = fragment.boxes.keyAt(i)
            val pointState = fragment.boxes.valueAt(i)
            fragment.addBoxAtRegion(
                false,
                key,
                pointState.boxMode,
                pointState.boxRect,
            )
        }

        fragment.requireView().findViewById<FunctionMenu>(ResourceIds.functionMenu).updateTempLabels(
            fragment.viewModel.lowPoint.temperature,
            fragment.viewModel.highPoint.temperature
        )
    }
}
