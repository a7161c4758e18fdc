/*
 * This is the second stage of the capture animation, posted by CaptureAnimationAction once its
 * shrink ends. It removes the temporary overlay image from the live-view window, then flies the
 * animation image from the parent container to the preview button. When the flight ends,
 * PreviewLoadAction loads tag into the preview button, reaching the fragment through owner.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.widget.ImageView
import com.makeramen.roundedimageview.RoundedImageView
import hik.business.yyrj.offlinethermal.widget.InteruptTouchEventRL
import hik.pm.widget.augustus.window.display.view.AugustusWindowDisplay
import widget.util.startFlyAnimation
import app.databinding.ResourceIds

/**
 * 移除动画图像并启动飞向预览图的动画 / Removes staged image and launches fly animation.
 */
class AnimateImageRunnable(
    val owner: CaptureAnimationAction,
    private val view: ImageView,
    val tag: String,
) : Runnable {

    override fun run() {
        val fragment = owner.fragment
        fragment.requireView().findViewById<AugustusWindowDisplay>(ResourceIds.liveViewWindow)
            ?.removeView(view)
        val startView =
            fragment.requireView().findViewById<InteruptTouchEventRL>(ResourceIds.parentContainer)
        val animationView = fragment.requireView().findViewById<ImageView>(ResourceIds.animationImage)
        val endView =
            fragment.requireView().findViewById<RoundedImageView>(ResourceIds.picturePreviewBtn)
        // The animator pair is stored on the fragment.
        fragment.animatorPair = (
            startFlyAnimation(
                startView,
                animationView,
                endView,
                imageViewTag = "animate_image",
                endCallback = PreviewLoadAction(this)
            )
        )
    }
}
