package com.hikvision.thermal.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * RelativeLayout that draws a soft shadow around its bounds, under its children.
 */
class ShadowRL @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val shadowRadius = 8f * resources.displayMetrics.density
    private val cornerRadius = 8f * resources.displayMetrics.density
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        setShadowLayer(shadowRadius, 0f, shadowRadius / 4, Color.argb(64, 0, 0, 0))
    }
    private val bounds = RectF()

    init {
        // Shadow layers are drawn in software only.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)
        val padding = shadowRadius.toInt()
        setPadding(padding, padding, padding, padding)
    }

    override fun dispatchDraw(canvas: Canvas) {
        bounds.set(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius)
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint)
        super.dispatchDraw(canvas)
    }
}
