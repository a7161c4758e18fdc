package hik.business.yyrj.tvisiononline.presentation

import android.view.SurfaceHolder
import android.view.SurfaceView
import app.core.codec.BitmapHolder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSurfaceView

/** Robolectric's surface views have no surface; the screen's play window draws into a bitmap instead. */
@Implements(SurfaceView::class)
class BitmapSurfaceView : ShadowSurfaceView() {
    /**
     * Each shadowed surface view gets its own holder, so each draws into its own bitmap.
     */
    private val bitmapHolder = BitmapHolder()

    @Implementation
    override fun getHolder(): SurfaceHolder = bitmapHolder
}
