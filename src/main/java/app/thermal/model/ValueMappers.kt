/*
 * Turns raw Int codes into PseudoColor2 and ThermometryUnitType values and falls back to HotWhite
 * and Celsius for any code with no match. @file:JvmName sets the Java class name to ValueMappers
 * for Java callers.
 */
@file:JvmName("ValueMappers")

package app.thermal.model

/**
 * 根据值转换为伪彩色模式
 */
fun toPseudoColor(value: Int): PseudoColor2 {
    // Codes 2 to 8 have no palette, so 5, for example, falls through to HotWhite, as a negative
    // value does.
    return when (value) {
        0 -> PseudoColor2.HotWhite
        1 -> PseudoColor2.HotBlack
        9 -> PseudoColor2.Fuse1
        10 -> PseudoColor2.Rainbow
        11 -> PseudoColor2.Fuse2
        12 -> PseudoColor2.IronRed1
        13 -> PseudoColor2.IronRed2
        14 -> PseudoColor2.Puce
        15 -> PseudoColor2.Color1
        16 -> PseudoColor2.Color2
        17 -> PseudoColor2.IceFire
        18 -> PseudoColor2.Rain
        19 -> PseudoColor2.HotRed
        20 -> PseudoColor2.HotGreen
        21 -> PseudoColor2.DeepBlue
        else -> PseudoColor2.HotWhite
    }
}


/**
 * 摄氏度是0、华氏度是1、绝对温度是2
 */
fun toThermometryUnit(value: Int) = when(value) {
    0 -> ThermometryUnitType.ThermometryUnitTypeCelsius
    1 -> ThermometryUnitType.ThermometryUnitTypeFahrenheit
    2 -> ThermometryUnitType.ThermometryUnitTypeKelvin
    else -> ThermometryUnitType.ThermometryUnitTypeCelsius
}
