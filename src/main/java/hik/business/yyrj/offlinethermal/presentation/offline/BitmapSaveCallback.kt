/*
 * Receives the result of a PixelCopy of the view into the given bitmap. On success it encodes the
 * bitmap as JPEG and hands the bytes to the view model's saveImage, with the cover flag chosen in
 * the save dialog.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.View
import java.io.ByteArrayOutputStream

/**
 * 保存当前视图截图
 */
internal class BitmapSaveCallback(
        private val bitmap: Bitmap,
        private val fragment: OffLineFragment,
    private val imageView: View,
    private val cover: Boolean
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        // Any other copy result is dropped silently, so a failed copy saves nothing.
        if (copyResult == PixelCopy.SUCCESS) {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // JPEG quality is 80 on the 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            fragment.updatePointSelectionState()
            fragment.viewModel.saveImage(cover, byteArray)
        }
    }
}
