/*
 * Flies a half-size copy of an ImageView's drawable along a quadratic curve to a target view, then
 * shakes the target vertically. startFlyAnimation adds a temporary ImageView to the container and
 * converts window positions into container-relative translations. PathFlyUpdateListener moves the
 * copy while the scale and rotation animators run at the same time. FlyEndListener removes the
 * copy and starts the shake, and FlyEndCallbackListener calls the caller's callback after the
 * shake ends. The function returns both animators.
 */
package widget.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView

/**
 * Reads the pixel height from the metrics of the window manager's default display; getScreenWidth
 * does the same for the width.
 */
fun getScreenHeight(context: Context): Int {
    val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.heightPixels
}

fun getScreenWidth(context: Context): Int {
    val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.widthPixels
}

/**
 * 让 startView 的图片沿二次贝塞尔曲线飞向 endView，飞行结束后 endView 上下抖动
 *
 * @return 飞行动画与抖动动画
 */
fun startFlyAnimation(
    viewGroupContainer: ViewGroup,
    startView: ImageView,
    endView: View,
    imageViewTag: String = "AnimateImage",
    endCallback: (() -> Unit)? = null
): Pair<AnimatorSet, ObjectAnimator> {
    val flyView = ImageView(viewGroupContainer.context)
    flyView.tag = imageViewTag
    flyView.setImageDrawable(startView.drawable)
    // 添加之前，一定要先设置宽高
    viewGroupContainer.addView(flyView, ViewGroup.LayoutParams(startView.width / 2, startView.height / 2))
    val parentLoc = intArrayOf(0, 0)
    // 获取所在父容器的位置, 转成 Android 坐标系
    viewGroupContainer.getLocationInWindow(parentLoc)
    // 获取提供动画 View 的位置, 转成 Android 坐标系
    val startLoc = intArrayOf(0, 0)
    startView.getLocationInWindow(startLoc)
    // 获取终点控件的位置, 转成 Android 坐标系
    val endLoc = intArrayOf(0, 0)
    endView.getLocationInWindow(endLoc)
    // 获取要相对坐标, 转成 Android 坐标系
    // 因为我们最终时通过设置 View 的 translationX/Y 的方式来移动, 所以这里转换成相对坐标
    // 设置开始坐标为提供动画的 View 的正中间
    val startX = (startLoc[0] - parentLoc[0] + startView.width / 2 - startView.width / 4).toFloat()
    val startY = (startLoc[1] - parentLoc[1] + startView.height / 2 - startView.height / 4).toFloat()

    val endX =
        (endLoc[0] - parentLoc[0] - startView.width / 4 + endView.width / 2).toFloat()
    // Horizontally the copy's center lands on the target's center. Vertically only a quarter of
    // the start height is subtracted from the target's top, so the copy's center ends on the
    // target's top edge.
    val endY = (endLoc[1] - parentLoc[1] - startView.height / 4).toFloat()
    // 定义一个Path路径规划
    val path = Path()
    // moveTo该方法将设置起始点为运动的起点
    path.moveTo(startX, startY)
    // 使用二次贝塞尔曲线：控制点取起点与终点横向的中点、起点的高度
    path.quadTo((startX + endX) / 2, startY, endX, endY)
    // 使用 PathMeasure 测量路径
    // 第二个参数 是指路径是否闭合，true闭合（首尾会添加一条线段进行闭合）
    val pathMer = PathMeasure(path, false)
    // 从0到路径长度做数值动画
    val anim = ValueAnimator.ofFloat(0f, pathMer.length)
    // This single array is filled again on every frame instead of being allocated per update.
    val currentPosition = FloatArray(2) // currentPosition为运动的实时坐标
    anim.addUpdateListener(
        PathFlyUpdateListener(
            pathMer,
            currentPosition,
            flyView
        )
    )
    val animatorSet = AnimatorSet()
    //================图片执行组合动画==============================
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(flyView, "scaleX", 1f, 0.1f), // 1、设置x轴缩放
        ObjectAnimator.ofFloat(flyView, "scaleY", 1f, 0.1f), // 2、设置y轴缩放
        ObjectAnimator.ofFloat(flyView, "rotation", 0f, -90f), // 3、设置旋转
        anim // 4、设置移动
    )
    // 设置该动画插补器
    animatorSet.interpolator = AccelerateInterpolator()
    // 设置动画时间
    animatorSet.duration = 600
    //================图片执行组合动画==============================
    // 终点控件上下抖动
    val animatorTranslateAlphaSet = ObjectAnimator.ofFloat(endView, "translationY", 0f, -20f, 20f, 0f)
        .setDuration(500)
    // 飞行结束后移除图片并开始抖动
    animatorSet.addListener(FlyEndListener(viewGroupContainer, flyView, animatorTranslateAlphaSet))
    // The callback is attached to the shake, not to the flight, so it runs only after both have
    // played in sequence.
    animatorTranslateAlphaSet.addListener(FlyEndCallbackListener(endCallback))
    animatorSet.start()
    return Pair(animatorSet, animatorTranslateAlphaSet)
}
