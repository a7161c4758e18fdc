/*
 * Moves a view along a measured path on each animation frame. The animated value is read as a
 * distance along the path, PathMeasure.getPosTan writes the point at that distance into the shared
 * array, and the point becomes the view's translation.
 */
package widget.util

import android.animation.ValueAnimator
import android.graphics.PathMeasure
import android.widget.ImageView

class PathFlyUpdateListener(private val pathMeasure: PathMeasure, private val currentPosition: FloatArray, private val flyView: ImageView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        val value = animation?.animatedValue as Float
        // 获取当前点坐标封装到currentPosition
        // boolean getPosTan(float distance, float[] pos, float[] tan) ：
        // 传入一个距离distance(0<=distance<=getLength)，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
        pathMeasure.getPosTan(value, currentPosition, null)
        // 动态修改view位置
        flyView.translationX = currentPosition[0]
        flyView.translationY = currentPosition[1]
    }
}
