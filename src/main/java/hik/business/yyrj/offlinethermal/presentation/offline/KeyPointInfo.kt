package hik.business.yyrj.offlinethermal.presentation.offline

/**
 * Information about a key temperature point on the thermal image
 */
data class KeyPointInfo(
    var isShow: Boolean = false,
    var temperature: Float = 0f,
    var point: ThermalPointPosition? = null
) {
    fun isValid() = isShow && point != null
}
