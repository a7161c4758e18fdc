/*
 * Extension that styles a control for a RecordState by setting its enabled state, its selected
 * state and a tint. ImageViews tint their drawable, and other views tint their background.
 */
@file:JvmName("ViewStatusKt")

package hik.business.yyrj.tvisiononline.presentation

import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import app.resources3.ColorIds

internal fun View.applyViewStatus(viewStatus: RecordState) {
    val drawable = if (this is ImageView) {
        DrawableCompat.wrap(this.drawable)
    } else {
        DrawableCompat.wrap(background)
    }
    // Only NotEnabled disables the view; Active and InActive both leave it enabled.
    isEnabled = viewStatus != RecordState.NotEnabled
    when (viewStatus) {
        RecordState.Active -> {
            // Active is shown as selected and tinted with the common green colour.
            isSelected = true
            DrawableCompat.setTint(
                drawable,
                context.resources.getColor(ColorIds.yyrj_tvisiononline_commongreen)
            )
        }
        RecordState.InActive -> {
            // InActive clears the selection and tints the view white.
            isSelected = false
            DrawableCompat.setTint(
                drawable,
                context.resources.getColor(ColorIds.yyrj_tvisiononline_white)
            )
        }
        // NotEnabled leaves the previous selected state untouched and only applies the light gray
        // tint.
        RecordState.NotEnabled -> {
            DrawableCompat.setTint(
                drawable,
                context.resources.getColor(ColorIds.gray_light)
            )
        }
        else -> {

        }
    }


}
