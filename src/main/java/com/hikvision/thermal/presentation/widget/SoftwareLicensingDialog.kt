/*
 * Shows a consent dialog whose message holds a clickable agreement title, and passes the agree,
 * disagree and title clicks to callbacks set through chained setters. The setters only store
 * lambdas. onCreate, which runs on first show, inflates the layout, builds the message span and
 * binds both buttons to listener objects that read those lambdas at click time, so callbacks can
 * be set before or after showing. Back and outside touches cannot cancel the dialog, so the
 * callbacks are the only way out and must dismiss it themselves.
 */
package com.hikvision.thermal.presentation.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.TextView
import app.log.Logger
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds

class SoftwareLicensingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId){

    companion object {
        const val tag = "SoftwareLicensingDialog"
    }

    /**
     * CancelClickListener2 reads this on each click; while it is null the disagree button does
     * nothing.
     */
    internal var leftClickListener: ((SoftwareLicensingDialog) -> Unit)? = null

    internal var rightClickListener: ((SoftwareLicensingDialog) -> Unit)? = null

    internal var licenseClickListener: ((SoftwareLicensingDialog) -> Unit)? = null

    private var titleText = ""
    private var messageText = ""
    private var confirmTextResId = R.string.ConfirmVRJ8P15E
    private var cancelTextResId = R.string.UndoMerge


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_software_licensing_layout)

        val jumpText = findViewById<TextView>(ViewIds.jumpToSoftwareLicensing)
        val spannableString = buildLicenseText()

        jumpText.text = spannableString
        // LinkMovementMethod is what delivers touches to the ClickableSpan; without it the title
        // would not respond to clicks.
        jumpText.movementMethod = LinkMovementMethod.getInstance()

        findViewById<Button>(ViewIds.cancelBtn).setOnClickListener(
            CancelClickListener2(
                this
            )
        )
        // The button labels are set in code, replacing whatever text the layout defines.
        findViewById<Button>(ViewIds.cancelBtn).setText(R.string.DontAgreeWith)

        findViewById<Button>(ViewIds.confirmBtn).setText(R.string.AgreedTo)
        findViewById<Button>(ViewIds.confirmBtn).setOnClickListener(
            ConfirmClickListener2(
                this
            )
        )

        // This runs in every onCreate, so an earlier call to setTouchOutsideCancelable(true) is
        // replaced by false.
        setTouchOutsideCancelable(false)
        setCancelable(false)
    }



    /**
     * Each setter stores its lambda and returns this, so calls can be chained before show().
     */
    fun setOnLicenseClickListener(listener: (SoftwareLicensingDialog) -> Unit): SoftwareLicensingDialog {
        licenseClickListener = listener

        return this
    }

    fun setOnCancelClickListener(leftClickListener: (SoftwareLicensingDialog) -> Unit): SoftwareLicensingDialog {
        this.leftClickListener = leftClickListener

        return this
    }

    fun setOnConfirmClickListener(rightClickListener: (SoftwareLicensingDialog) -> Unit): SoftwareLicensingDialog {
        this.rightClickListener = rightClickListener

        return this
    }


    fun setTouchOutsideCancelable(touchOutsideCancelable: Boolean): SoftwareLicensingDialog {
        setCanceledOnTouchOutside(touchOutsideCancelable)

        return this
    }

    /**
     * Finds the agreement title in the full message and marks it clickable and light blue. The
     * text is split on the title as a literal, case-insensitive delimiter, so list[0] is the text
     * before the first match and its length is where the span starts. For example, with "See X
     * here" and title "X", list[0] is "See " and the span covers 4 to 5.
     */
    private fun buildLicenseText(): SpannableString {
        // 中文文案时给协议名加上书名号
        val regexString = if(context.getString(R.string.SoftwareLicenseAgreement) == "软件许可使用协议"){
            "《${context.getString(R.string.SoftwareLicenseAgreement)}》"
        }else
            context.getString(R.string.SoftwareLicenseAgreement)

        val fullText = context.getString(R.string.YouCanReadTheFullVersionOfTheSoftwareLicenseAgreementForTheTermsAndContentsOfTheDetails)

        val spannable = SpannableString(fullText)

        val span = SoftwareLicenseSpan(this)

        // If the title is not found, split returns the whole text as the only element, so the end
        // offset goes past the text length, setSpan throws and control goes to the catch.
        val list =  spannable.split(regexString, ignoreCase = true)

        list.iterator().forEach {
            Logger.info(tag, "list $it")
        }

        try {
            spannable.setSpan(span,
                list[0].length, list[0].length + regexString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val light =
                context.resources.getColor(R.color.colorCommonLightBlue)

            spannable.setSpan(
                ForegroundColorSpan(light),
                list[0].length, list[0].length + regexString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }catch (e: Exception){
            // The fallback marks the fixed range 9 to 19, whatever the text contains.
            spannable.setSpan(span,
                9, 19,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val light =
                context.resources.getColor(R.color.colorCommonLightBlue)

            spannable.setSpan(
                ForegroundColorSpan(light),
                9, 19,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            Logger.error("SoftwareLIcensingDialog", e.toString())
        }

        return spannable
    }

}
