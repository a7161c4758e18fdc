/*
 * Converts one OlmtOutput into the compensated temperature matrix, the key points and the display
 * bitmap on the viewModel, doing all three every time. It returns the output paired with the
 * bitmap.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.graphics.Bitmap
import com.dalsabex.thermallib.OlmtLib
import com.dalsabex.thermallib.OlmtOutput
import io.reactivex.functions.Function

internal class TempCompensationMapper(val viewModel: PictureSaver) :
    Function<OlmtOutput, Pair<OlmtOutput, Bitmap>> {
    override fun apply(olmtOutput: OlmtOutput): Pair<OlmtOutput, Bitmap> {
        // Each pixel becomes raw / scale + absoluteZero and is then passed through body
        // temperature compensation.
        val array = FloatArray(olmtOutput.pTempImg.size)
        val count = array.size
        var index = 0
        while (index < count) {
            val temp =
                olmtOutput.pTempImg.get(index)
                    .toFloat().div(olmtOutput.scale).plus(viewModel.absoluteZero)
            array.set(
                index,
                OlmtLib.getInstance().getBodyTemperatureCompensation(temp)
            )
            ++index
        }
        viewModel.temperatureMatrix = array

        // initColorsSize receives the colour buffer length before createMyBitmap reads that
        // buffer. initData must be non-null or the !! throws.
        viewModel.nv16Converter.initColorsSize(olmtOutput.pRGBColorImg.size)
        viewModel.updateKeyPoints(olmtOutput)
        val bitmap = viewModel.nv16Converter.createMyBitmap(
            olmtOutput.pRGBColorImg,
            viewModel.initData!!.ifrWidth,
            viewModel.initData!!.ifrHeight
        )

        return Pair(olmtOutput, bitmap)
    }
}
