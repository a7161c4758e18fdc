/*
 * Three brightness presets, each carrying its numeric level: 40, 50, 60.
 */
package hik.business.yyrj.tvisiononline.data.online

enum class Brightness(val value: Int) {
    Low(40),
    Medium(50),
    High(60)
}
