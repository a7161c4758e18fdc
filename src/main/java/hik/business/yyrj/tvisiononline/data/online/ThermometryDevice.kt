/*
 * Holds one thermometry device's mutable state: the user id and serial that identify it, an
 * optional name and supported fusion and pseudo-color lists, and current imaging settings with
 * defaults.
 */
package hik.business.yyrj.tvisiononline.data.online

data class ThermometryDevice constructor(
        var userId: Int,
        var fullSerial: String,
        var deviceName: String? = null,
        var supportFusions: List<DualOpticalFusion>? = null,
        var supportPseudos: List<PseudoColor>? = null,
        var brightness: Brightness = Brightness.Low,
        var contrast: Int = 1,
        var zoomScale: ZoomScale = ZoomScale.ScaleOne,
        var dualOpticalFusion: DualOpticalFusion = DualOpticalFusion.ThermalImaging,
        var pseudoColor: PseudoColor = PseudoColor.HotWhite
)
