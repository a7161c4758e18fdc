/*
 * Two preset kinds, point as 0 and frame as 1, with their codes kept private.
 */
package app.thermal.model

/**
 * 测温预置信息类型
 */
enum class ThermometryPresetInfoType(private val value: Int) {
  ThermometryPresetInfoTypePoint(0),
  ThermometryPresetInfoTypeFrame(1)
}
