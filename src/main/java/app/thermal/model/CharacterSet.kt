/*
 * Gives each character set a Byte code from 0 to 8 in declaration order, so code and ordinal
 * agree; the Int literals fit the Byte range, so they are accepted as Byte constants.
 */
package app.thermal.model

/**
 * 字符集
 */
enum class CharacterSet(val code: Byte) {
    EN_OFF_LINE_PIC_CHARACTER_SET_ASCII(0),

    EN_OFF_LINE_PIC_CHARACTER_SET_EASCII(1),

    EN_OFF_LINE_PIC_CHARACTER_SET_ISO8859_1(2),

    EN_OFF_LINE_PIC_CHARACTER_SET_GB2313(3),

    EN_OFF_LINE_PIC_CHARACTER_SET_GBK(4),

    EN_OFF_LINE_PIC_CHARACTER_SET_GB18030(5),

    EN_OFF_LINE_PIC_CHARACTER_SET_Unicode(6),

    EN_OFF_LINE_PIC_CHARACTER_SET_UTF_8(7),

    EN_OFF_LINE_PIC_CHARACTER_SET_RAW_CHARACTER(8);

}
