package hik.business.yyrj.offlinethermal.presentation.offline

/**
 * 测温点信息类
 */
class ThermalPointInfo(
    val index: Int,
    val boxIndex: Int,
    val pointIndex: Int,
    val distance: Int = 1,
    var position: ThermalPointPosition? = null,
    var temperature: String = "",
    var type: ThermalPointType = ThermalPointType.Custom,
    val selected: Boolean = false,
    val isNew: Boolean = false,

    )
