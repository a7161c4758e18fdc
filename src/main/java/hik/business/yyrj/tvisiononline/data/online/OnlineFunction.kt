/*
 * Plays a capture effect: a half-size copy of startView's image flies along a curve toward endView
 * while shrinking and rotating, then endView bobs and the optional listener fires. The copy lives
 * in viewGroupContainer only during the flight, and both animators are returned so they can be
 * cancelled.
 */
package hik.business.yyrj.tvisiononline.data.online

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView

fun startCaptureAnimation(
    viewGroupContainer: ViewGroup,
    startView: ImageView,
    endView: View,
    imageViewTag: String = "AnimateImage",
    animationEndListener: (()->Unit)? = null) : Pair<AnimatorSet, ObjectAnimator> {

    // The copy shares startView's drawable object and is half its width and height.
    val animationImage = ImageView(viewGroupContainer.context).also {
        it.tag = imageViewTag
        it.setImageDrawable(startView.drawable)
        viewGroupContainer.addView(it,
            ViewGroup.LayoutParams(startView.width / 2, startView.height / 2))
    }


    // 获取 开始 和 结束 view 在窗口中的位置
    val containerLocation = IntArray(2).let { viewGroupContainer.getLocationInWindow(it); it }
    val start = IntArray(2).let { startView.getLocationInWindow(it); it }
    val end = IntArray(2).let { endView.getLocationInWindow(it); it }

    // All points are container-relative, and the quarter offsets centre the half-size copy:
    // startView at window x 300, container at 100 and width 80 give 300-100+40-20 = 220, so the
    // 40-wide copy spans 220 to 260 around the centre 240.
    val startX = (start[0] - containerLocation[0] + startView.width / 2 - startView.width / 4).toFloat()
    val startY = (start[1] - containerLocation[1] + startView.height / 2 - startView.height / 4).toFloat()
    // Centres the copy horizontally on endView and puts its centre on endView's top edge.
    val enX = (end[0] - containerLocation[0] -  startView.width/ 4 + endView.width/ 2).toFloat()
    val enY = (end[1] - containerLocation[1] -  startView.height/ 4).toFloat()

    val path = Path().apply {
        moveTo(startX, startY)
        // With the control point at the start's height, the path leaves horizontally and then
        // bends toward the end.
        quadTo((startX + enX) / 2, startY, enX, enY)
    }
    val pathMeasure = PathMeasure(path, false)
    // The animated value is a distance along the path, and the update listener turns it into a
    // point with getPosTan.
    val valueAnimator = ValueAnimator.ofFloat(0F, pathMeasure.length)
    val currentPosition = FloatArray(2)

    valueAnimator.addUpdateListener { animation ->
        pathMeasure.getPosTan(animation.animatedValue as Float, currentPosition, null)
        animationImage.translationX = currentPosition[0]
        animationImage.translationY = currentPosition[1]

    }

    val animatorSet = AnimatorSet().apply {
        playTogether(ObjectAnimator.ofFloat(animationImage, "scaleX", 1f, 0.1f),
            ObjectAnimator.ofFloat(animationImage, "scaleY", 1f, 0.1f),
            ObjectAnimator.ofFloat(animationImage, "rotation", 0f, -90F),
            valueAnimator
        )
        // accelerator
        interpolator = AccelerateInterpolator()
        duration = 600
    }

    val endAnimation = ObjectAnimator.ofFloat(endView, "translationY", 0f, -20f, 20f, 0f).setDuration(500)

    animatorSet.addListener( object: AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            viewGroupContainer.removeView(animationImage)
            animationImage.destroyDrawingCache()
            endAnimation.start()
        }
    })

    endAnimation.addListener(object: AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            animationEndListener?.invoke()
        }

    })
    animatorSet.start()

    return Pair(animatorSet, endAnimation)
}
