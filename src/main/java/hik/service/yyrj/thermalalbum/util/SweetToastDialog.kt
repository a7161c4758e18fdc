/*
 * Loading-style dialog whose text comes from a string resource set through setMessage; the setters
 * return this so calls can be chained.
 */
package hik.service.yyrj.thermalalbum.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding2.R
import kotlinx.android.synthetic.main.sweet_toast_loading_view.*

class SweetToastDialog(context: Context, themeId: Int) : Dialog(context, themeId) {
    private var messageId = -1
    private var iconId = -1

    fun setMessage(messageId: Int): SweetToastDialog {
        this.messageId = messageId
        return this
    }

    fun setNotCancelable(isCancel: Boolean): SweetToastDialog {
        setCancelable(false)
        return this
    }

    // The layout and message are applied only here, so setMessage must be called before the dialog
    // is first shown; a set icon replaces the loading view with a status image.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sweet_toast_loading_view)
        if (iconId != -1) {
            loadingView.visibility = View.GONE
            statusImage.setImageResource(iconId)
            statusImage.visibility = View.VISIBLE
        }
        sweetToastTip.setText(messageId)
    }
}
