package com.dalsabex.thermallib

/**
 * agc类型
 */
enum class OLMT_AGC_TYPE(val value: Int) {
    /// 手动CL
    OLMT_AGC_TYPE_MANUAL_CL(0),

    /// 手动调温
   OLMT_AGC_TYPE_MANUAL_TEMP(1),

    /// 自动动态线性
   OLMT_AGC_TYPE_AUTO_LINE(2),

    /// 自动直方图均衡
    OLMT_AGC_TYPE_AUTO_HEQ(3)
}
