/*
 * Pairs each palette with an Int code; codes 2 to 8 are not used, and toPseudoColor maps them to
 * HotWhite.
 */
package app.thermal.model

/**
 * 伪彩色模式
 */
enum class PseudoColor2(val code: Int) {
    HotWhite(0),
    HotBlack(1),
    Fuse1(9),
    Rainbow(10),
    Fuse2(11),
    IronRed1(12),
    IronRed2(13),
    Puce(14),
    Color1(15),
    Color2(16),
    IceFire(17),
    Rain(18),
    HotRed(19),
    HotGreen(20),
    DeepBlue(21);

}
