/*
 * The codes do not follow declaration order: Line has code 2 but ordinal 1, so use code, not
 * ordinal.
 */
package app.thermal.model

/**
 * 绘画形状
 */
enum class DrawShape (val code: Byte) {
    Point(0),
    Line(2),
    Box(1);

}
