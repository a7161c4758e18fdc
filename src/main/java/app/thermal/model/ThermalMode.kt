/*
 * The codes do not follow declaration order: MODE_VISIBLE_LIGHT is declared last but has code 2,
 * so rely on code, not ordinal.
 */
package app.thermal.model

/**
 * 热成像模式,1是热成像，2是可见光，3是融合,4是画中画
 */
enum class ThermalMode (val code: Int) {
    MODE_THERMAL(1),
    MODE_FUSE(3),
    MODE_PIP(4),
    MODE_VISIBLE_LIGHT(2);


}
