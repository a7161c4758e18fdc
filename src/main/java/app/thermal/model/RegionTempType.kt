/*
 * Selects which temperature reading of a region is meant; the entries carry no numeric code.
 */
package app.thermal.model

enum class RegionTempType {
    /**
     * 最高温度
     */
    HIGHEST,

    /**
     * 最低温度
     */
    LOWEST,

    /**
     * 中心温度
     */
    CENTER;
}
