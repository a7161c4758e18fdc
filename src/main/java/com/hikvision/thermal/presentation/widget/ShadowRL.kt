package com.hikvision.thermal.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * Card of the main menu that casts a soft shadow under its content.
 */
class ShadowRL @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        cardElevation = 8f * resources.displayMetrics.density
        radius = 8f * resources.displayMetrics.density
        useCompatPadding = true
    }
}
