/*
 * Shows one alarm item in a rounded, centered dialog that neither the back key nor outside taps
 * can cancel. It shows the visible and thermal pictures, plus the current and rule temperatures,
 * each followed by the unit's symbol. onCreate sets the layout first, then sets up the window, the
 * view content and the click listeners, in that order. Clicks go to separate listener classes that
 * read this dialog's callbacks through its getters at click time, so callbacks set after show
 * still take effect.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import widget.util.getScreenWidth
import app.log.Logger
import app.thermal.offline.core.R
import app.binding.loadImage
import format.util.temperatureUnitSymbol

class AlarmMessageDialog(
    context: Context,
    private val viewModel: AlarmMessageItem,
    disMissListener: () -> Unit
) : Dialog(context, R.style.RoundCornerDialog) {

    fun setPicListener(picListener: () -> Unit) {
        this.picListener = picListener
    }

    /**
     * Null until setPicListener is called; until then a tap on either picture only closes the
     * dialog.
     */
    private var picListener: (() -> Unit)? = null
    /**
     * Set once from the constructor. The cancel button runs it instead of dismissing, so this
     * callback decides whether the dialog closes.
     */
    private val dismissListener: () -> Unit
    private var registeredListener: (() -> Unit)? = null

    init {
        dismissListener = disMissListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView and initListener look their views up in this layout, so it has to be set before
        // them.
        setContentView(R.layout.alarm_message_dialog)
        initWindows()
        initView()
        initListener()
    }

    private fun initView() {
        // Any exception while loading pictures or setting texts is logged and swallowed; views
        // filled before the failure keep their content.
        try {
            var imageIv = findViewById<ImageView>(R.id.picIv)
            imageIv.loadImage(viewModel.picByteArray)
            imageIv = findViewById<ImageView>(R.id.thermalPicIv)
            imageIv.loadImage(viewModel.thermalPicByteArray)
            var temparatureTv = findViewById<TextView>(R.id.currentTv)
            temparatureTv.text = "${viewModel.currentTemperature}${temperatureUnitSymbol(viewModel.unit)}"
            temparatureTv = findViewById(R.id.settingTv)
            temparatureTv.text = "${viewModel.ruleTemperature}${temperatureUnitSymbol(viewModel.unit)}"
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("AlarmMessageDialog", "对话框中加载图片错误")
        }

    }

    private fun initListener() {
        findViewById<ImageView>(R.id.cancel).setOnClickListener(CancelClickListener(this))
        findViewById<FrameLayout>(R.id.registeredLayout).setOnClickListener(RegisteredClickListener(this))
        findViewById<ImageView>(R.id.picIv).setOnClickListener(PicClickListener(this))
        findViewById<ImageView>(R.id.thermalPicIv).setOnClickListener(ThermalPicClickListener(this))
    }

    fun close() {
        dismiss()
    }

    private fun initWindows() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setGravity(Gravity.CENTER)
        // Only portrait gets the full screen width; landscape keeps the width from the dialog
        // style.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            window?.attributes?.width = getScreenWidth(context)
        }
    }

    fun getDismissListener(): () -> Unit {
        return dismissListener
    }

    fun getPicListener(): (() -> Unit)? {
        return picListener
    }

    fun getRegisteredListener(): (() -> Unit)? {
        return registeredListener
    }

    fun setRegisteredListener(registeredListener: () -> Unit) {
        this.registeredListener = registeredListener
    }

    companion object

}
