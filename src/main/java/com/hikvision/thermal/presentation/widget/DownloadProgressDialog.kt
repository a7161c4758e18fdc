package com.hikvision.thermal.presentation.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Non-cancelable dialog showing the download progress of the app update in percent.
 */
class DownloadProgressDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId) {

    private var progress = 0
    private var progressBar: ProgressBar? = null
    private var percentText: TextView? = null

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        val text = TextView(context).apply { gravity = Gravity.CENTER }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(text)
        })
        progressBar = bar
        percentText = text
        setProgress(progress)
    }

    /** Progress in percent, 0 to 100. */
    fun setProgress(progress: Int) {
        this.progress = progress
        progressBar?.progress = progress
        percentText?.text = "$progress%"
    }

    /** Progress as bytes done out of max. */
    fun updateProgress(process: Int, max: Int) {
        setProgress(if (max > 0) (100L * process / max).toInt() else 0)
    }
}
