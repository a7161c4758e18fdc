/*
 * Shows a status dialog that displays a loading indicator by default and switches to a static
 * image when a drawable is supplied, with a tip line beneath it. The image and tip setters only
 * store values for onCreate to read once, so they must be set before the first show. The two
 * cancel setters act on the Dialog immediately.
 */
package app.ui.ids

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.wang.avi.AVLoadingIndicatorView

/**
 * loading is default
 */
class StatusDialog(context: Context, themeId: Int) : Dialog(context, themeId) {


    /**
     * -1 means no image was set, which keeps the loading indicator visible.
     */
    private var statusImageRes: Int = -1;
    private var tipText = -1
    private var tipVisibility: Int = View.VISIBLE

    fun setTipText(@StringRes text: Int) : StatusDialog{
        this.tipText = text
        return this
    }

    fun setTipVisibility(visibility: Int) : StatusDialog{
        this.tipVisibility = visibility
        return this
    }

    fun setStatusImageRes(@DrawableRes imageRes: Int) : StatusDialog{
        this.statusImageRes = imageRes
        return this
    }

    fun setOutsideTouchDismissible(cancel: Boolean) : StatusDialog {
        this.setCanceledOnTouchOutside(cancel)
        return this;
    }



    fun setNonCancelable(flag : Boolean) : StatusDialog {
        this.setCancelable(false)
        return this;
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_status_view)
        // Any other value hides the loading view and shows the chosen drawable in its place.
        if (statusImageRes != -1) {
            findViewById<AVLoadingIndicatorView>(ViewIds.loadingView).visibility = View.GONE
            findViewById<ImageView>(ViewIds.statusImage).setImageResource(statusImageRes)
            findViewById<ImageView>(ViewIds.statusImage).visibility = View.VISIBLE
        }
        findViewById<TextView>(ViewIds.sweetToastTip).visibility = tipVisibility
        findViewById<TextView>(ViewIds.sweetToastTip).setText(tipText)
    }
}
