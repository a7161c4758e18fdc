/*
 * Plain holder for one frame's raw bytes, format code and pixel width and height.
 */
package app.core.codec;

public class FrameData {
    public byte[] data = null;

    public int format = 0;

    public int width = 0;

    public int height = 0;
}
