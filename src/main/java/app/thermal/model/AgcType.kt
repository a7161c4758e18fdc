/*
 * Pairs each image enhancement mode with an Int code from 0 to 3, in declaration order.
 */
package app.thermal.model

/**
 * 图像增强模式
 */
enum class AgcType(val code: Int) {
    OLMT_AGC_TYPE_MANUAL_CL(0),

    OLMT_AGC_TYPE_MANUAL_TEMP(1),

    OLMT_AGC_TYPE_AUTO_LINE(2),

    OLMT_AGC_TYPE_AUTO_HEQ(3);

}
