/*
 * Maps each zoom step to its integer factor: 1, 2 or 4.
 */
package hik.business.yyrj.tvisiononline.data.online

enum class ZoomScale(val value: Int) {
    ScaleOne(1),
    ScaleDouble(2),
    ScaleFour(4)
}
