package app.thermal.model

/**
 * 测温范围
 */
enum class TempRangeType(val code: Byte) {
    //无效
    TEMP_RANG_INVALID(0),
    //-20~150℃
    NEGATIVE20_TO_150(1),
    //0~550℃
    POSITIVE0_TO_550(2),
    //-20~1500℃
    NEGATIVE20_TO_1500(3);

    /**
     * The code is a Byte, so it fits single-byte fields. A value of 0 marks the range as invalid.
     */
}
