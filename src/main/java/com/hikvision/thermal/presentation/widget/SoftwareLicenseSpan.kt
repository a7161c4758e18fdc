/*
 * Makes a stretch of text clickable: a click is logged and passed to the dialog's
 * licenseClickListener, if one is set. Drawing turns the underline off and skips the base link
 * styling, so the color comes from the separate ForegroundColorSpan that the dialog adds.
 */
package com.hikvision.thermal.presentation.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.log.Logger

class SoftwareLicenseSpan internal constructor(private val dialog: SoftwareLicensingDialog) : ClickableSpan(){

    override fun onClick(widget: View) {
        Logger.info("softwarelicensing", "click")

        dialog.licenseClickListener?.invoke(dialog)
    }



    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false   // 设置文本无下划线
    }
}
