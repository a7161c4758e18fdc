package hik.business.yyrj.tvisiononline.data.online

/**
 * value is the numeric code used by the mappers; keep it in step with getPseudoColorByValue and
 * indexToPseudo when adding entries.
 */
enum class PseudoColor(val value: Int) {
    /**白热
     */
    HotWhite(0),

    /**黑热
     */
    HotBlack(1),

    /**融合老版本
     */
    FuseOld(2),

    /**热红老版本
     */
    HotRedOld(3),

    /**数字4
     */
    Num4(4),

    /**数字5
     */
    Num5(5),

    /**数字6
     */
    Num6(6),

    /**数字7
     */
    Num7(7),

    /**数字8
     */
    Num8(8),

    /**融合
     */
    Fuse1(9),

    /**彩虹
     */
    Rainbow(10),

    /**融合
     */
    Fuse2(11),

    /**铁红1
     */
    IronRed1(12),

    /**铁红2
     */
    IronRed2(13),

    /**紫红
     */
    Puce(14),

    /**彩色1
     */
    Color1(15),

    /**彩色2
     */
    Color2(16),

    /**冰火
     */
    IceFire(17),

    /**雨
     */
    Rain(18),

    /**热红
     */
    HotRed(19),

    /**热绿
     */
    HotGreen(20),

    /**深蓝
     */
    DeepBlue(21)
}
