/*
 * Converts between 4-byte arrays and Float or Int values. Floats use little-endian byte order, so
 * byte2float and float2byte undo each other, while Ints use big-endian order, pairing
 * byteArrayToInt with intToByteArray. The readers need index+3 inside the array.
 */
package com.dalsabex.thermallib

//字节转float
fun byte2float(b: ByteArray, index: Int): Float {
    var l: Int
    l = b[index + 0].toInt()
    // Each mask clears the sign extension that toInt() gives a negative byte, before the next byte
    // is ORed in.
    l = l and 0xff
    l = l or (b[index + 1].toInt() shl 8)
    l = l and 0xffff
    l = l or (b[index + 2].toInt() shl 16)

    l = l and 0xffffff

    l = l or (b[index + 3].toInt() shl 24)

    // Example: bytes 00 00 80 3F give bits 0x3F800000, which is 1.0f.
    return java.lang.Float.intBitsToFloat(l)
}

fun byteArrayToInt(b: ByteArray, index: Int): Int {
    val b0 = b[index + 0].toInt() and 0xFF
    val b1 = b[index + 1].toInt() and 0xFF
    val b2 = b[index + 2].toInt() and 0xFF
    val b3 = b[index + 3].toInt() and 0xFF
    return b0 shl 24 or (b1 shl 16) or (b2 shl 8) or b3
}

fun float2byte(f: Float): ByteArray {

    // 把float转换为byte[]
    val fbit = java.lang.Float.floatToIntBits(f)

    val b = ByteArray(4)
    for (i in 0..3) {
        b[i] = (fbit shr 24 - i * 8).toByte()
    }

    // 翻转数组
    val len = b.size
    // 建立一个与源数组元素类型相同的数组
    val dest = ByteArray(len)
    System.arraycopy(b, 0, dest, 0, len)
    var temp: Byte

    // 将顺位第一个与倒数第一个交换 以此类推，到数组中点停止操作
    for (j in 0 until len / 2) {
        temp = dest[j]
        dest[j] = dest[len - j - 1]
        dest[len - j - 1] = temp
    }
    return dest
}

fun intToByteArray(i: Int): ByteArray {
    val result = ByteArray(4)
    //由高位到低位
    result[0] = (i shr 24 and 0xFF).toByte()
    result[1] = (i shr 16 and 0xFF).toByte()
    result[2] = (i shr 8 and 0xFF).toByte()
    result[3] = (i and 0xFF).toByte()
    return result
}
