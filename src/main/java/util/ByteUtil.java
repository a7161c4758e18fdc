/*
 * Converts between strings and fixed-size, zero-terminated byte buffers, choosing the charset from
 * the default locale: BIG5 for zh_TW, EUC-KR for ko_KR, ISO-8859-8 for language iw or country IL,
 * and GB2312 otherwise. Reading cuts the buffer at its first zero through trimBytes. Writing
 * zero-fills the buffer before copying, so the two round-trip while the locale stays the same.
 */
package util;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class ByteUtil {

    /**
     * 截取字节数组中第一个0x00之前的部分
     * @return 经过处理后的字节数组
     */
    public static byte[] trimBytes(byte[] bytes) {
        if(bytes == null) return null;
        byte[] result;
        int i = 0;
        for (byte p : bytes) {
            if(p != 0x00) i++;
            else break;
        }
        // An empty array, or one that starts with 0, gives null rather than an empty array. With
        // no zero the whole array is copied, and {0x41, 0x42, 0, 0x43} gives two bytes.
        if(i == 0){
            return null;
        }
        result = new byte[i];
        System.arraycopy(bytes, 0, result, 0, i);
        return result;
    }

    /** 读取字符串 */
    public static String netSDKByteToString(byte[] data) {
        if(data == null || data.length <= 0) return "";
        byte[] newData = trimBytes(data);
        // trimBytes returns null when the first byte is zero, so that case also yields an empty
        // string.
        if(newData == null || newData.length <= 0) return "";

        Locale locale = Locale.getDefault();
        String name = locale.getLanguage();
        String country = locale.getCountry();
        try {
            if ("zh_TW".equals(locale.toString())) {
                return new String(newData, "BIG5").trim();
            } else if ("ko_KR".equals(locale.toString())) {
                return new String(newData, "EUC-KR").trim();
            } else if ("iw".equals(name) || "IL".equals(country)) {
                return new String(newData, "ISO-8859-8").trim();
            } else {
                return new String(newData, "GB2312").trim();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If the charset is not supported, the bytes are decoded with the platform default.
            return new String(newData).trim();
        }
    }

    public static String netSDKByteToStr(byte[] data) { return netSDKByteToString(data); }

    /**
     * Gives a new array with the same bytes; null stays null.
     */
    public static byte[] copyBytes(byte[] bytes) { return bytes == null ? null : bytes.clone(); }

    /** 写字符串 */
    public static void writeStringToBytes(String temp, byte[] data) {
        if (temp == null || data == null) {
            return;
        }
        Locale locale = Locale.getDefault();
        String name = locale.getLanguage();
        String country = locale.getCountry();
        byte[] tagForBytes = null;
        try {
            if ("zh_TW".equals(locale.toString())) {
                tagForBytes = temp.getBytes("BIG5");
            } else if ("ko_KR".equals(locale.toString())) {
                tagForBytes = temp.getBytes("EUC-KR");
            } else if ("iw".equals(name) || "IL".equals(country)) {
                tagForBytes = temp.getBytes("ISO-8859-8");
            } else {
                tagForBytes = temp.getBytes("GB2312");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            tagForBytes = temp.getBytes();
        }
        // The buffer is zeroed first so a shorter string ends in 0, which trimBytes stops at.
        // "abc" in 8 bytes gives 3 bytes and 5 zeros.
        for (int i = 0; i < data.length; ++i) {
            data[i] = 0;
        }
        // A string longer than the buffer is cut to fit and then has no ending zero, so a reader
        // takes the whole buffer.
        System.arraycopy(tagForBytes, 0, data, 0,
                tagForBytes.length < data.length ? tagForBytes.length : data.length);
    }

    public static byte [] stringToBytes(String temp,String byteType) {
        if (temp == null) {
            return null;
        }
        byte[] tagForBytes = null;
        try {
            // byteType names the charset; if it is not supported, the default charset is used
            // instead.
            tagForBytes = temp.getBytes(byteType);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            tagForBytes = temp.getBytes();
        }

        return tagForBytes;
    }
}
