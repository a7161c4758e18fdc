/*
 * Holds a frame buffer and three numbers; writeJpeg treats offset as the byte count.
 */
package app.capture.file

internal class JpegFrame(
    var data: ByteArray? = null,
    var offset: Int = 0,
    var length: Int = 0,
    var flags: Int = 0
)
