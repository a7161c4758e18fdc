/*
 * Translates between raw numeric setting values, positions in a stepped selection, and the
 * DualOpticalFusion, PseudoColor and ZoomScale enums. Brightness and contrast are stepped per
 * NumLevel: a get*Index function turns a value into a position, and the matching indexTo* function
 * turns a position back into a value, so a value on the step grid survives the round trip. Every
 * function is a pure when expression with an else branch, so unmatched input yields a default
 * instead of an exception.
 */
package hik.business.yyrj.tvisiononline.data.online

/**
 * Only exact grid values match; in LV5 both 70 and an off-grid value such as 55 fall to else and
 * give index 3, and in LV3 anything but 40 or 60 gives 1.
 */
fun getBrightnessIndex(numLevel: NumLevel, value: Int) = when (numLevel) {
    NumLevel.LV3 -> when (value) {
        40 -> 0
        60 -> 2
        else -> 1
    }
    NumLevel.LV5 -> when (value) {
        10 -> 0
        30 -> 1
        50 -> 2
        90 -> 4
        else -> 3
    }
    // LV10 puts 10 through 100 at positions 0 through 9; a value off that grid, including 0, gives
    // index 3.
    NumLevel.LV10 -> when (value) {
        10 -> 0
        20 -> 1
        30 -> 2
        40 -> 3
        50 -> 4
        60 -> 5
        70 -> 6
        80 -> 7
        90 -> 8
        100 -> 9
        else -> 3
    }
}

/**
 * Inverse of getBrightnessIndex: for LV5, index 3 gives 70, and any out-of-range index gives 50.
 */
fun indexToBrightness(numLevel: NumLevel, value: Int) = when (numLevel) {
    NumLevel.LV3 -> when (value) {
        0 -> 40
        1 -> 50
        2 -> 60
        else -> 50
    }
    NumLevel.LV5 -> when (value) {
        0 -> 10
        1 -> 30
        2 -> 50
        3 -> 70
        4 -> 90
        else -> 50
    }
    // Index 4 has no branch, so it reaches else and yields 50, which getBrightnessIndex maps back
    // to 4.
    NumLevel.LV10 -> when (value) {
        0 -> 10
        1 -> 20
        2 -> 30
        3 -> 40
        5 -> 60
        6 -> 70
        7 -> 80
        8 -> 90
        9 -> 100
        else -> 50
    }
}

/**
 * For LV3 only the extremes 0 and 100 are matched; every other value, for example 50, gives the
 * middle index 1.
 */
fun getContrastIndex(numLevel: NumLevel, value: Int) = when (numLevel) {
    NumLevel.LV3 -> when (value) {
        0 -> 0
        100 -> 2
        else -> 1
    }
    NumLevel.LV5 -> when (value) {
        10 -> 0
        30 -> 1
        50 -> 2
        70 -> 3
        90 -> 4
        else -> 2
    }
    NumLevel.LV10 -> when (value) {
        10 -> 0
        20 -> 1
        30 -> 2
        40 -> 3
        50 -> 4
        60 -> 5
        70 -> 6
        80 -> 7
        90 -> 8
        100 -> 9
        else -> 3
    }
}

/**
 * The LV3 middle index 1 takes else and returns 50; LV10 index 4 likewise returns 50 through else.
 */
fun indexToContrast(numLevel: NumLevel, value: Int) = when (numLevel) {
    NumLevel.LV3 -> when (value) {
        0 -> 0
        2 -> 100
        else -> 50
    }
    NumLevel.LV5 -> when (value) {
        0 -> 10
        1 -> 30
        2 -> 50
        3 -> 70
        4 -> 90
        else -> 50
    }
    NumLevel.LV10 -> when (value) {
        0 -> 10
        1 -> 20
        2 -> 30
        3 -> 40
        5 -> 60
        6 -> 70
        7 -> 80
        8 -> 90
        9 -> 100
        else -> 50
    }
}

/**
 * Only 0 and 2 map to themselves; any other value, for example 1 or 5, gives index 1.
 */
fun getZoomScaleIndexByValue(value: Int) = when (value) {
    0 -> 0
    2 -> 2
    else -> 1
}

/**
 * Indexes 0 and 1 are kept; any other index, including a negative one, becomes 2.
 */
fun indexToZoomScale(value: Int) = when (value) {
    0 -> 0
    1 -> 1
    else -> 2
}

/**
 * Values 1 and 4 give ScaleOne and ScaleFour; every other value gives ScaleDouble.
 */
fun getZoomScaleByValue(value: Int): ZoomScale = when (value) {
    1 -> ZoomScale.ScaleOne
    4 -> ZoomScale.ScaleFour
    else -> ZoomScale.ScaleDouble
}

fun getDualOpticalFusionByValue(value: Int): DualOpticalFusion = when (value) {
    0 -> DualOpticalFusion.ThermalImaging
    1 -> DualOpticalFusion.Fuse
    2 -> DualOpticalFusion.Pip
    3 -> DualOpticalFusion.VisibleLight
    4 -> DualOpticalFusion.FuseBlackWhite
    5 -> DualOpticalFusion.Meadow
    6 -> DualOpticalFusion.Desert
    7 -> DualOpticalFusion.Snowfield
    8 -> DualOpticalFusion.Ocean
    9 -> DualOpticalFusion.City
    else -> DualOpticalFusion.ThermalImaging
}

/**
 * Uses the same table as getDualOpticalFusionByValue, so a position and a raw value share the
 * numbering 0 through 9; anything else gives ThermalImaging.
 */
fun indexToFuse(pos: Int): DualOpticalFusion = when (pos) {
    0 -> DualOpticalFusion.ThermalImaging
    1 -> DualOpticalFusion.Fuse
    2 -> DualOpticalFusion.Pip
    3 -> DualOpticalFusion.VisibleLight
    4 -> DualOpticalFusion.FuseBlackWhite
    5 -> DualOpticalFusion.Meadow
    6 -> DualOpticalFusion.Desert
    7 -> DualOpticalFusion.Snowfield
    8 -> DualOpticalFusion.Ocean
    9 -> DualOpticalFusion.City
    else -> DualOpticalFusion.ThermalImaging
}

/**
 * Matching is exact and case-sensitive, so "pip" or "visible" in another case falls to
 * ThermalImaging, as does any unknown string.
 */
fun getDualOpticalFusionByString(value: String): DualOpticalFusion = when (value) {
    "thermal" -> DualOpticalFusion.ThermalImaging
    "desert" -> DualOpticalFusion.Desert
    "fusion" -> DualOpticalFusion.Fuse
    "jungle" -> DualOpticalFusion.Meadow
    "PIP" -> DualOpticalFusion.Pip
    "sea" -> DualOpticalFusion.Ocean
    "city" -> DualOpticalFusion.City
    "snow" -> DualOpticalFusion.Snowfield
    "fusionB/W" -> DualOpticalFusion.FuseBlackWhite
    "Visible" -> DualOpticalFusion.VisibleLight
    else -> DualOpticalFusion.ThermalImaging
}

/**
 * Each branch returns the constant whose value equals the input, and branch order does not matter
 * because when tests equality; values 4 through 8 have no branch and give HotWhite.
 */
fun getPseudoColorByValue(value: Int): PseudoColor = when (value) {
    0 -> PseudoColor.HotWhite
    1 -> PseudoColor.HotBlack
    2 -> PseudoColor.FuseOld
    3 -> PseudoColor.HotRedOld
    9 -> PseudoColor.Fuse1
    12 -> PseudoColor.IronRed1
    13 -> PseudoColor.IronRed2
    15 -> PseudoColor.Color1
    16 -> PseudoColor.Color2
    17 -> PseudoColor.IceFire
    18 -> PseudoColor.Rain
    19 -> PseudoColor.HotRed
    20 -> PseudoColor.HotGreen
    21 -> PseudoColor.DeepBlue
    10 -> PseudoColor.Rainbow
    11 -> PseudoColor.Fuse2
    14 -> PseudoColor.Puce
    else -> PseudoColor.HotWhite
}

/**
 * Accepts only 0, 1, 2, 3, 9 and 19; any other value, including 12, gives HotWhite.
 */
fun getPseudoColorForTVision(value: Int): PseudoColor = when (value) {
    0 -> PseudoColor.HotWhite
    1 -> PseudoColor.HotBlack
    2 -> PseudoColor.FuseOld
    3 -> PseudoColor.HotRedOld
    9 -> PseudoColor.Fuse1
    19 -> PseudoColor.HotRed
    else -> PseudoColor.HotWhite
}

/**
 * Unlike getPseudoColorByValue, this also maps 4 through 8 to Num4 through Num8, so every input
 * from 0 to 21 returns the constant with that value; others give HotWhite.
 */
fun indexToPseudo(pos: Int): PseudoColor = when (pos) {
    0 -> PseudoColor.HotWhite
    1 -> PseudoColor.HotBlack
    2 -> PseudoColor.FuseOld
    3 -> PseudoColor.HotRedOld
    4 -> PseudoColor.Num4
    5 -> PseudoColor.Num5
    6 -> PseudoColor.Num6
    7 -> PseudoColor.Num7
    8 -> PseudoColor.Num8
    9 -> PseudoColor.Fuse1
    12 -> PseudoColor.IronRed1
    13 -> PseudoColor.IronRed2
    15 -> PseudoColor.Color1
    16 -> PseudoColor.Color2
    17 -> PseudoColor.IceFire
    18 -> PseudoColor.Rain
    19 -> PseudoColor.HotRed
    20 -> PseudoColor.HotGreen
    21 -> PseudoColor.DeepBlue
    10 -> PseudoColor.Rainbow
    11 -> PseudoColor.Fuse2
    14 -> PseudoColor.Puce
    else -> PseudoColor.HotWhite
}
