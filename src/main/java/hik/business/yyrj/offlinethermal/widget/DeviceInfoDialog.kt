/*
 * Shows a message dialog that stays open on outside taps. Its text is supplied through setContent
 * and copied into the content view once in onCreate. The confirm button only dismisses it.
 */
package hik.business.yyrj.offlinethermal.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import app.databinding.R

class DeviceInfoDialog(context: Context,
               themeResId: Int) :
    Dialog(context, themeResId) {

    private var content: String = ""

    /**
     * Chainable. Call it before the first show, since the text is read only in onCreate.
     */
    fun setContent(content: String): DeviceInfoDialog {
        this.content = content
        return this
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_icon_text)

        //设置点击外部区域时窗口不关闭
        setCanceledOnTouchOutside(false)

        val contentView = findViewById<TextView>(R.id.content)
        contentView.text = content

        findViewById<Button>(R.id.confirmBtn).setOnClickListener (
            DismissClickListener(this)
        )
    }

}
