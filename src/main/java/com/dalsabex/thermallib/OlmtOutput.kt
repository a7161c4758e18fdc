/*
 * Receives one processed frame: a temperature image, an RGB color image, shown and global
 * temperature ranges, the mean, the center temperature, and the positions of the hottest and
 * coldest points.
 */
package com.dalsabex.thermallib

// Fields are filled in by the native library
class OlmtOutput {
    val pTempImg = ShortArray(0)
    val pRGBColorImg = ByteArray(0)
    var showMaxTemp: Float = 0f
        private set

    var showMinTemp: Float = 0f
        private set

    var globalMaxTemp: Float = 0f
        private set

    var globalMinTemp: Float = 0f
        private set
    var globalMean: Float = 0f
        private set

    /**
     * scale is the only property with a public setter.
     */
    var scale: Int = 0
    var centerTemp: Float = 0f
        private set

    var maxTempPointX: Int = 0
        private set

    var maxTempPointY: Int = 0
        private set

    var minTempPointX: Int = 0
        private set

    var minTempPointY: Int = 0
        private set

}
