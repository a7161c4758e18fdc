/*
 * A SurfaceHolder for tests in which every lockCanvas draws into one 320x240 ARGB bitmap, whose
 * pixels a test can then read. Callbacks, size, format and keep-screen-on calls are ignored.
 * Posting a canvas does nothing, because the drawing has already landed in the bitmap.
 */
package app.core.codec

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder

/** The window the player draws into: a surface backed by a bitmap. */
internal class BitmapHolder : SurfaceHolder {
    val bitmap: Bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
    private val surface = object : Surface(SurfaceTexture(0)) {
        // Always reports valid, whatever the state of the texture behind it.
        override fun isValid() = true
    }
    override fun addCallback(callback: SurfaceHolder.Callback?) {}
    override fun removeCallback(callback: SurfaceHolder.Callback?) {}
    override fun isCreating() = false
    override fun setType(type: Int) {}
    override fun setFixedSize(width: Int, height: Int) {}
    override fun setSizeFromLayout() {}
    override fun setFormat(format: Int) {}
    override fun setKeepScreenOn(screenOn: Boolean) {}
    override fun lockCanvas(): Canvas = Canvas(bitmap)
    override fun lockCanvas(dirty: Rect?): Canvas = Canvas(bitmap)
    override fun unlockCanvasAndPost(canvas: Canvas?) {}
    /**
     * Matches the bitmap's size.
     */
    override fun getSurfaceFrame() = Rect(0, 0, 320, 240)
    override fun getSurface() = surface
}
