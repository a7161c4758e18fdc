/*
 * Names which single setting updateDevice should change on the device.
 */
package hik.business.yyrj.tvisiononline.data.online

enum class OnlineCommand {
    Brightness, Contrast, Scale, Pseudo, FuseMode
}
