/*
 * Builds a thermal picture file for tests: a 64 × 48 temperature matrix from raw, two generated
 * JPEGs and fixed settings go into one OfflinePicInfoV2, and OlmtLib's offlinePicGenerateV2 turns
 * it into the bytes written to the file. raw and celsius let tests compute the expected
 * temperature of any cell. A remark, when given, fills the text remark section and sets its flag.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import com.dalsabex.thermallib.ByteArrayRef
import com.dalsabex.thermallib.IfrRawPackHeader
import com.dalsabex.thermallib.JpegInfo
import com.dalsabex.thermallib.OfflineAgcParam
import com.dalsabex.thermallib.OfflineAlarmColorCfg
import com.dalsabex.thermallib.OfflineCalibrationFile
import com.dalsabex.thermallib.OfflineCalibrationInfoV2
import com.dalsabex.thermallib.OfflineDspFusionParamsV0
import com.dalsabex.thermallib.OfflinePicInfoV2
import com.dalsabex.thermallib.OfflineSplPointParam
import com.dalsabex.thermallib.OfflineSplPointThmCfg
import com.dalsabex.thermallib.OfflineTempCtrlCfg
import com.dalsabex.thermallib.OfflineTempRuleCfgStatic
import com.dalsabex.thermallib.OfflineTextInfoV2
import com.dalsabex.thermallib.OfflineTvfMatchParamsV0
import com.dalsabex.thermallib.OfflineTvfFusionParamsV0
import com.dalsabex.thermallib.OlmtLib
import com.dalsabex.thermallib.RawDataInfo
import com.dalsabex.thermallib.STOfflineDataDeviceInfo
import com.dalsabex.thermallib.STOfflineTextInfo
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** A saved thermal picture for the tests, made with the picture library's own generate call. */
object OfflinePictureFixture {
    const val W = 64
    const val H = 48

    /** Raw value of cell (x, y): kelvin * 10, 20.0 °C at the top left, rising to the right and down. */
    fun raw(x: Int, y: Int) = 2932 + x * 5 + y * 2

    /**
     * raw(0, 0) is 2932, so 293.2 − 273.15 gives 20.05 °C; the bottom-right cell (63, 47) is 3341,
     * giving 60.95 °C.
     */
    fun celsius(x: Int, y: Int) = raw(x, y) / 10f - 273.15f

    private fun jpeg(color: Int, w: Int = W, h: Int = H): ByteArray {
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        // Each pixel is the base colour plus x; for widths up to 128 the added part stays in the
        // lowest (blue) byte, e.g. the base 0x404040 at x = 127 becomes 0x4040BF.
        for (x in 0 until w) for (y in 0 until h) image.setRGB(x, y, color + x)
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    fun write(file: File, remark: String? = null): File {
        // Two bytes per cell, stored row by row.
        val matrix = ByteArray(W * H * 2)
        for (y in 0 until H) for (x in 0 until W) {
            val v = raw(x, y)
            // Low byte first: 2932 is 0x0B74, stored as 0x74 then 0x0B.
            matrix[2 * (y * W + x)] = v.toByte()
            matrix[2 * (y * W + x) + 1] = (v shr 8).toByte()
        }
        // A function rather than one value, so each of the three calls below builds its own
        // object.
        val point = { OfflineSplPointParam(1, 1, ByteArray(0)) }
        val info = OfflinePicInfoV2().apply {
            thermalJpeg = jpeg(0x802000).let { JpegInfo(it.size, it) }
            // the visible camera's frame is twice the thermal one, scaled by half (64/128) to match it
            visibleJpeg = jpeg(0x404040, 2 * W, 2 * H).let { JpegInfo(it.size, it) }
            tempCtrlCfg = OfflineTempCtrlCfg(
                1, 0, 1, 0, 0, 0, 0, 0, 0, 0, ByteArray(0), 1f, 25, 50, 0,
                OfflineSplPointThmCfg(0, ByteArray(0), 25f, 2f, point(), point(), point()),
                OfflineAlarmColorCfg(0, ByteArray(0), 0, 0)
            )
            deviceInfo = STOfflineDataDeviceInfo("TEST-MODEL", "SN0123456789", 0, ByteArray(0), 0, 0)
            // Without a remark the text is empty and hasTextRemarkFlag is 0.
            val text = remark?.toByteArray() ?: ByteArray(0)
            textRemarkInfo = OfflineTextInfoV2(STOfflineTextInfo(0, ByteArray(0)), text.size, text)
            calibrationInfo = OfflineCalibrationInfoV2(calibrationFileCnt = 1, calibrationFiles = arrayOf(OfflineCalibrationFile(4, ByteArray(4))))
            rawData = RawDataInfo(IfrRawPackHeader(width = W, height = H), matrix.size, matrix)
            dspFusionParams = OfflineDspFusionParamsV0(
                tvfMatchParam = OfflineTvfMatchParamsV0(scaleHor = 64, scaleVer = 64),
                tvfFusionParam = OfflineTvfFusionParamsV0(procMode = 1)
            )
            agcParam = OfflineAgcParam(1, ByteArray(0), 0f, 0f)
            paletteMode = 0
            tempRuleCfgStatic = OfflineTempRuleCfgStatic(0, 0, 0, 0, arrayOf(), arrayOf(), arrayOf(), arrayOf())
            hasThermalJPEGFlag = 1; hasVisibleJPEGFlag = 1; hasTempInfoFlag = 1; hasDeviceInfoFlag = 1
            hasTextRemarkFlag = if (remark != null) 1 else 0; hasCalibrationInfoFlag = 1; hasRawDataFlag = 1
            hasFusionInfoFlag = 1
        }
        val ref = ByteArrayRef()
        // check throws IllegalStateException if generate returns anything but 0, so no file is
        // written for a failed build.
        check(OlmtLib.getInstance().offlinePicGenerateV2(info, ref, 0) == 0)
        // Creates missing directories; a bare file name has no parent, and then nothing is
        // created.
        file.parentFile?.mkdirs()
        file.writeBytes(ref.byteArray)
        return file
    }
}
