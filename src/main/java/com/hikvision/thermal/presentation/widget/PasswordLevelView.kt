package com.hikvision.thermal.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Strength bar of a new password: three segments, of which the first `level` (1 low, 2 medium,
 * 3 high) are lit in the level's colour.
 */
class PasswordLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var level = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gap = 4 * resources.displayMetrics.density

    fun setPasswordLevel(level: Int) {
        this.level = level.coerceIn(0, SEGMENTS)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val segmentWidth = (width - gap * (SEGMENTS - 1)) / SEGMENTS
        for (i in 0 until SEGMENTS) {
            paint.color = if (i < level) LEVEL_COLORS[level - 1] else Color.LTGRAY
            val left = i * (segmentWidth + gap)
            canvas.drawRect(left, 0f, left + segmentWidth, height.toFloat(), paint)
        }
    }

    private companion object {
        const val SEGMENTS = 3
        val LEVEL_COLORS = intArrayOf(Color.RED, Color.rgb(255, 165, 0), Color.GREEN)
    }
}
