/*
 * Glide target that plays the capture feedback and starts the capture request once the captured
 * drawable has loaded into its image view. It sets the capture flag on the parent container. It
 * then overlays a copy of the animation image that shrinks to half size over 300 ms, and posts the
 * progress view to appear after the same 300 ms. Both overlays carry string tags so that
 * ThermalErrorObserver can find and remove them. Finally it calls login on the view model, passing
 * whether the second menu's mode is anything other than visible light.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.os.Handler
import android.widget.ImageView
import android.widget.RelativeLayout
import app.business.thermal.offline.R
import app.thermal.model.ThermalMode
import app.log.Logger
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import hik.business.yyrj.offlinethermal.widget.InteruptTouchEventRL
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer

class CaptureImageTarget(fragment: OnlineReFragment, view: ImageView)
    : DrawableImageViewTarget(view){

    val fragment: OnlineReFragment = fragment

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        (fragment.findCachedViewById(R.id.parentContainer) as InteruptTouchEventRL).capture = true

        //  添加缩小的截图，定义缩放的动画，执行缩放动画
        val context = fragment.context
        val scaleImageView = ImageView(context)
        scaleImageView.setImageDrawable((fragment.findCachedViewById(R.id.animationImage) as ImageView).drawable)
        scaleImageView.setTag("SCALE_IMAGE_TAG")
        // The copy takes the animation image's current measured size, so at scale 1.0 it covers
        // that image exactly before shrinking.
        val layoutParams = RelativeLayout.LayoutParams((fragment.findCachedViewById(R.id.animationImage) as ImageView).width, (fragment.findCachedViewById(R.id.animationImage) as ImageView).height)


        (fragment.findCachedViewById(R.id.rectangleContainer) as SonGoKuBoxContainer).addView(scaleImageView, layoutParams)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(scaleImageView, "scaleX", 1.0f, 0.5f),
                ObjectAnimator.ofFloat(scaleImageView, "scaleY", 1.0f, 0.5f)
        )
        animatorSet.duration = 300

        animatorSet.start()


        val captureProcessView = fragment.layoutInflater.inflate(R.layout.dialog_capture, null)

        // The progress view is half the container in each direction. For example, a 1080x720
        // container gives a 540x360 view, centred by the rule below.
        val textViewLayoutParams = RelativeLayout.LayoutParams((fragment.findCachedViewById(R.id.rectangleContainer) as SonGoKuBoxContainer).width/2, (fragment.findCachedViewById(R.id.rectangleContainer) as SonGoKuBoxContainer).height/2)
        textViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        captureProcessView.setLayoutParams(textViewLayoutParams)
        captureProcessView.setTag("SCALE_TEXT_TAG")
        // 添加capture text
        Handler().postDelayed(AddCaptureViewRunnable(this, captureProcessView, textViewLayoutParams), 300)
        Logger.d("OnlineFragmentRe", "getOfflineFile call")
        // 截图
        val isNotVisibleLight = (fragment.findCachedViewById(R.id.secondMenu) as SecondMenuContainer).thermalMode != ThermalMode.MODE_VISIBLE_LIGHT
        // True for every thermal mode except visible light.
        fragment.onlineViewModel.login(isNotVisibleLight)
    }

}
