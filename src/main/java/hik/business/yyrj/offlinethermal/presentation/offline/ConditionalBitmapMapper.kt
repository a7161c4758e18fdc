/*
 * Maps one OlmtOutput to a pair of that same output and a bitmap for display. When sendResult is
 * true, it first rebuilds the viewModel's compensated temperature matrix and key points from the
 * output. When sendResult is false, only the bitmap is built.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.graphics.Bitmap
import app.log.Logger
import com.dalsabex.thermallib.OlmtLib
import com.dalsabex.thermallib.OlmtOutput
import io.reactivex.functions.Function

internal class ConditionalBitmapMapper(
    val viewModel: PictureSaver,
    val sendResult: Boolean,
    private val callback:
        (
        OlmtOutput,
        Bitmap
    ) -> Unit
) :
    Function<OlmtOutput, Pair<OlmtOutput, Bitmap>> {
    override fun apply(olmtOutput: OlmtOutput): Pair<OlmtOutput, Bitmap> {
        if (sendResult) {
            // 将 TempImg 原始数据转换成对应的温度，此时拿到的温度是未经补偿算法补偿的
            val array = FloatArray(olmtOutput.pTempImg.size)
            val count = array.size
            var index = 0
            while (index < count) {
                val temp =
                    olmtOutput.pTempImg.get(index)
                        .toFloat().div(olmtOutput.scale)
                        .plus(viewModel.absoluteZero)

                array[index] =
                    OlmtLib.getInstance().getBodyTemperatureCompensation(temp)
                index++
            }
            // 将温度矩阵保存起来给其他计算函数使用
            viewModel.temperatureMatrix = array
            viewModel.updateKeyPoints(olmtOutput)
        }

        // The bitmap is built whatever sendResult is. initData must be non-null here or the !!
        // throws. The elapsed milliseconds are only logged.
        val start = System.currentTimeMillis()
        // 将 RGBImg 原始数据转换成 Bitmap 对象，用于显示
        val bitmap = viewModel.nv16Converter.createMyBitmap(
            olmtOutput.pRGBColorImg,
            viewModel.initData!!.ifrWidth,
            viewModel.initData!!.ifrHeight
        )
        val use = System.currentTimeMillis() - start
        Logger.log(
            "OfflineViewModel",
            "Time of createBitmap :" + use
        )

        return Pair(olmtOutput, bitmap)
    }
}
