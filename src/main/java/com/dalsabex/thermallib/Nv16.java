package com.dalsabex.thermallib;

import android.graphics.Bitmap;

import java.util.Arrays;

/** 
 * Nv16
 */
public class Nv16 {
    private static final String TAG = "Nv16";
    /**
     * ARGB数组
     */
    public int[] colors;
    private int actuallySize;

    /**
     * Packs every 3 bytes as R, G, B into one opaque ARGB int. Example: 7 bytes gives 3 ints, the
     * last forced to black. Empty input returns null.
     */
    private int[] convertByteToColor(byte[] data) {
        int size = data.length;
        if (size == 0) {
            return null;
        }

        // 确定是否有余数
        boolean hasRemainder = size % 3 != 0;

        // 确定实际的ARGB数据有多少
        actuallySize = hasRemainder ? size / 3 + 1 : size / 3;

        // Reuses the buffer when it is large enough, so the returned array may be longer than
        // actuallySize and is shared across calls. colors must be non-null, for example via
        // initColorsSize.
        if (colors.length < actuallySize) {
            // 分配一个新的适当大小的int数组
            colors = new int[actuallySize];
        }

        // 利用彩色整数数组转换RGB数据
        // 因为不关注alpha值，所以设置0xFF
        int alpha = 0xFF << 24;

        // 如果没有余数，则不需要特殊处理
        if (!hasRemainder) {
            // 基于这个偏移量
            int j = 0;

            // 转换RGB到数组
            for (int i = 0; i < actuallySize; i++) {
                // The masks undo sign extension, so a byte of -1 yields 0xFF in its channel, not a
                // run of ones.
                int r = (data[j] << 16) & 0x00FF0000;
                int g = (data[j + 1] << 8) & 0x0000FF00;
                int b = data[j + 2] & 0x000000FF;

                colors[i] = alpha | r | g | b;
                j += 3;
            }
        } else {
            // 如果有余数，最后一个元素单独处理
            int j = 0;

            // 最后一个元素的偏移量
            int alphaOffset = actuallySize - 1;

            // 转换RGB到数组
            for (int i = 0; i < alphaOffset; i++) {
                int r = (data[j] << 16) & 0x00FF0000;
                int g = (data[j + 1] << 8) & 0x0000FF00;
                int b = data[j + 2] & 0x000000FF;

                colors[i] = alpha | r | g | b;
                j += 3;
            }

            // 最后一个元素设为不透明黑色
            colors[alphaOffset] = 0xFF000000;
        }

        return colors;
    }

    /**
     * Writes a w*h Y plane, then a U,V pair for each full pixel pair of every row, so w*h*2 bytes
     * always hold it; 4x2 fills all 16, and 3x2 fills 10 of its 12 (an odd width's last pixel gets
     * no pair of its own).
     */
    static void encodeYUV422SP(byte[] yuv420sp, int[] rgba, int width, int height)
    {
        final int frameSize = width * height;
        int yIndex = 0;
        int uvIndex = frameSize;
        int index = 0;

        int a, R, G, B, Y, U, V;

        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                a = (rgba[index] & 0xff000000) >> 24;
                R = (rgba[index] & 0xff0000) >> 16;
                G = (rgba[index] & 0xff00) >> 8;
                B = (rgba[index] & 0xff) >> 0;

                // Integer BT.601 video-range coefficients; white (255,255,255) gives Y 235, U 128,
                // V 128.
                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;

                // Y plane, then interleaved U/V for every second pixel of a row
                yuv420sp[yIndex++] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255
                        : Y));
                // Each U/V pair comes from the even pixel only and is shared by the odd neighbour
                // to its right.
                if (i % 2 == 0 && i + 1 < width) {
                    yuv420sp[uvIndex++] = (byte) ((U < 0) ? 0 : ((U > 255) ? 255
                            : U));
                    yuv420sp[uvIndex++] = (byte) ((V < 0) ? 0 : ((V > 255) ? 255
                            : V));
                }

                index ++;
            }
        }
    }

    /**
     * Results go into copies of the input array and are never written back, so the caller's array
     * is left unchanged.
     */
    private void testaa(byte[] yuv420sp, int[] rgba, int width, int height) {
        final int frameSize = width * height;

        byte[] yuv = Arrays.copyOf(yuv420sp, frameSize);
        byte[] yuvsrc = Arrays.copyOfRange(yuv420sp, frameSize, yuv420sp.length);
        int index = 0;
        int r, g, b;

        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {

                r = (rgba[index] & 0xff0000) >> 16;
                g = (rgba[index] & 0xff00) >> 8;
                b = (rgba[index] & 0xff) >> 0;

                // well known RGB to YUV algorithm
                yuv[j * width + i] = (byte) clamp((int) (0.299f * r + 0.587f * g + 0.114f * b), 0, 255);
                if (i % 2 == 0) {
                    // interleaved U/V pair shared by two horizontal pixels
                    int uvIndex = ((width + 1) / 2 * j + i / 2) * 2;
                    yuvsrc[uvIndex] = (byte) clamp((int) (-0.147f * r - 0.289f * g + 0.436f * b), 0, 255);
                    yuvsrc[uvIndex + 1] = (byte) clamp((int) (r * 0.615f - g * 0.515f - b * 0.1f), 0, 255);
                }

                index++;
            }
        }
    }

    /**
     * Clamps v into [a, b]; if a > b, any v below a returns a.
     */
    private int clamp(int v, int a, int b) {
        if (v < a) {
            return a;
        } else if (v > b) {
            return b;
        }

        return v;
    }

    /**
     * 转换ARGB数据到yuv420数据
     *
     * @param yuv   yuv
     * @param rgba  rgba
     * @param width 宽
     * @param height 高
     */
    public void conver_argb_to_i420(byte[] yuv, int[] rgba, int width, int height) {
        int y1, u, v, a, r, g, b;
        int index = 0;
        int y_index = 0;
        int u_index = width * height;
        // The V plane starts a quarter frame after U; for 4x4, Y fills 0-15, U starts at 16 and V
        // at 20.
        int v_index = u_index * 5 / 4;

        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {

                a = (rgba[index] & 0xff000000) >> 24;
                r = (rgba[index] & 0xff0000) >> 16;
                g = (rgba[index] & 0xff00) >> 8;
                b = (rgba[index] & 0xff) >> 0;

                // well known RGB to YUV algorithm
                y1 = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                u = (int) ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                v = (int) ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;

                yuv[y_index++] = (byte) ((y1 < 0) ? 0 : ((y1 > 255) ? 255
                        : y1));
                // Samples one chroma pair per 2x2 block, taken from its top-left pixel.
                if (j % 2 == 0 && i %2 == 0) {
                    yuv[u_index++] = (byte) ((u < 0) ? 0 : ((u > 255) ? 255
                            : u));
                    yuv[v_index++] = (byte) ((v < 0) ? 0 : ((v > 255) ? 255
                            : v));
                }

                index ++;
            }
        }
    }

    /**
     * 转换ARGB数据到yuv422p数据
     *
     * @param nv16  nv16
     * @param rgba  rgba
     * @param width 宽
     * @param height 高
     */
    public void conver_argb_to_i422p(byte[] nv16, int[] rgba, int width, int height) {
        int y, u, v, a, r, g, b;
        int index = 0;
        int y_index = 0;
        int u_index = width * height;
        // The V plane starts after a U plane of ceil(width/2) samples per row; for 4x4, U starts
        // at 16 and V at 24.
        int v_index = u_index + (width + 1) / 2 * height;

        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {

                a = (rgba[index] & 0xff000000) >> 24;
                r = (rgba[index] & 0xff0000) >> 16;
                g = (rgba[index] & 0xff00) >> 8;
                b = (rgba[index] & 0xff) >> 0;

                // well known RGB to YUV algorithm
                y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                u = (int) ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                v = (int) ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;

                nv16[y_index++] = (byte) ((y < 0) ? 0 : ((y > 255) ? 255
                        : y));
                // Samples one chroma pair per horizontal pixel pair, taken from its left pixel.
                if (i % 2 == 0) {
                    nv16[u_index++] = (byte) ((u < 0) ? 0 : ((u > 255) ? 255
                            : u));
                    nv16[v_index++] = (byte) ((v < 0) ? 0 : ((v > 255) ? 255
                            : v));
                }

                index ++;
            }
        }
    }

    /**
     * 创建Bitmap
     *
     * @param data 数据
     * @param w 宽度
     * @param h 高度
     *
     * @return Bitmap
     */
    public Bitmap createMyBitmap(byte[] data, int w, int h) {
        int[] colors = convertByteToColor(data);    // 取 RGB值转换为int数组
        if (colors == null) {
            return null;
        }
        Bitmap bmp = null;
        try {
            // w is the stride, so colors needs at least w*h entries; a shorter array throws, and
            // the failure is returned as null.
            bmp = Bitmap.createBitmap(colors, 0, w, w, h, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
        return bmp;
    }

    /**
     * Nv16
     *
     * @param w 宽
     * @param h 高
     * @param bitmap Bitmap
     * @return byte[]
     */
    public byte[] getNV16(int w, int h, Bitmap bitmap) {
        // bitmap must be at least w by h, otherwise getPixels throws.
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        byte[] nv16 = new byte[w * h * 2];

        encodeYUV422SP(nv16, pix, w, h);

        return nv16;
    }

    /**
     * Yuv420P
     *
     * @param w 宽
     * @param h 高
     * @param bitmap Bitmap
     * @return byte[]
     */
    public byte[] getYuv420P(int w, int h, Bitmap bitmap) {
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // w*h*2 holds more than the w*h*3/2 that I420 writes; the bytes past that stay zero.
        byte[] yuv = new byte[w * h * 2];

        conver_argb_to_i420(yuv, pix, w, h);

        return yuv;
    }

    /**
     * 初始化colors大小
     * @param size 数据长度
     */
    public void initColorsSize(int size) {
        // Zero leaves colors as it is, possibly null, so a later convertByteToColor call can
        // throw.
        if (size == 0) {
            return;
        }

        // 确定是否有余数
        boolean hasRemainder = size % 3 != 0;

        // 分配一个新的适当大小的int数组
        colors = new int[hasRemainder ? size / 3 + 1 : size / 3];
    }

}
