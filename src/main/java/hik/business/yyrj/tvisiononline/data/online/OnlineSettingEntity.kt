/*
 * Holds one channel's brightness, contrast, zoom, fusion mode and pseudo-color settings; contrast
 * defaults to 1.
 */
package hik.business.yyrj.tvisiononline.data.online

data class OnlineSettingEntity(
    var brightness: Int = 0,
    var contrast: Int = 1,
    var zoomScale: Int = 0,
    var dualOpticalFusion: DualOpticalFusion = DualOpticalFusion.ThermalImaging,
    var pseudoColor: PseudoColor = PseudoColor.HotWhite
)
