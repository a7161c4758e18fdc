/*
 * Shows an alarm-value input dialog that stays open on outside taps. onCreate inflates the layout,
 * fills the field with the constructor text with the caret at the end, and attaches one listener
 * per control. Each listener receives the dialog and reaches its views and callbacks through it,
 * so none of them works before onCreate has run. updateTipArrow shows the tip's expand arrow only
 * when the text needs more room than the view offers.
 */
package hik.business.yyrj.offlinethermal.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import app.databinding.R
import at.blogc.android.views.ExpandableTextView
import app.log.Logger
import widget.util.dpToPx

class AlarmValueDialog(context: Context?,
               themeResId: Int,
    private val initialContent: String?) :
    Dialog(context, themeResId) {

    companion object {
    }
    /**
     * Invoked by AlarmCancelListener after the dialog is dismissed; when null, cancelling only
     * closes the dialog.
     */
    var cancelCallback: (() -> Unit)? = null
    var floatCallback: ((Float) -> Unit)? = null

    /**
     * Read only in onCreate, so setting it after the dialog is created does not change the tip
     * view.
     */
    var tipText: String = ""
        set(value) {
            field = value
        }

    fun getInputEditText(): EditText {
        return findViewById<EditText>(R.id.inputContent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setContentView(R.layout.layout_offline_alarm_dialog)

        //设置点击外部区域时窗口不关闭
        setCanceledOnTouchOutside(false)

        // setText(null) leaves the field empty; the caret is moved only for non-null text.
        findViewById<EditText>(R.id.inputContent).setText(initialContent)

        initialContent?.let {
            findViewById<EditText>(R.id.inputContent).setSelection(it.length)
        }

        findViewById<Button>(R.id.cancelBtn).setOnClickListener (
            AlarmCancelListener(this)
        )


        findViewById<ImageButton>(R.id.dropDownIcon).setOnClickListener(
            DropDownClickListener2(this)
        )

        findViewById<ExpandableTextView>(R.id.dialogTip).viewTreeObserver.addOnGlobalLayoutListener(
            AlarmTipLayoutListener(this)
        )

        findViewById<ExpandableTextView>(R.id.dialogTip).text = tipText

        findViewById<EditText>(R.id.inputContent).addTextChangedListener(
            AlarmInputTextWatcher(this)
        )

        findViewById<Button>(R.id.confirmBtn).setOnClickListener (
            AlarmConfirmClickListener(this)
        )


    }


    /*
    *  提示文字逻辑：
    *  1、如果提示文字空间足够，正常展示，右侧箭头隐藏
    *  2、否则右侧显示展开箭头
    * */
    fun updateTipArrow() {
        // The budget is the view width less 30dp on each side, doubled: if dpToPx(30) is 90, a
        // 600px tip allows (600 - 180) * 2 = 840px.
        val dialogTipeWidth =
            (findViewById<ExpandableTextView>(R.id.dialogTip).width - findViewById<ExpandableTextView>(R.id.dialogTip).dpToPx(30) * 2) * 2
        Logger.log("setArowIconVisibility", "dialogTipeWidth:$dialogTipeWidth")
        val measureWidth =
            findViewById<ExpandableTextView>(R.id.dialogTip).paint.measureText(findViewById<ExpandableTextView>(R.id.dialogTip).text.toString())
        Logger.log("setArowIconVisibility", "measureWidth:$measureWidth")
        // Only strictly wider text shows the arrow. Before layout the width is 0 and the budget is
        // negative, so even empty text shows it.
        if (measureWidth > dialogTipeWidth) {
            findViewById<ImageButton>(R.id.dropDownIcon).visibility = View.VISIBLE
        } else {
            findViewById<ImageButton>(R.id.dropDownIcon).visibility = View.GONE
        }
    }
}
