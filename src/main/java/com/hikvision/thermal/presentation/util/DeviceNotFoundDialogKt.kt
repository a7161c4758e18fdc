/*
 * Builds a SweetDialog around the device_not_found_dialog layout and returns it without showing
 * it, so the caller must call show. The dialog cannot be cancelled by back or an outside touch, so
 * only its two buttons close it. The research button dismisses the dialog and then runs
 * startResearchListner. The close button only dismisses it.
 */
package com.hikvision.thermal.presentation.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.guardExpert.commercialvision.R
import hik.pm.widget.sweetdialog.SweetDialog

fun Fragment.createDeviceNotFoundDialog(startResearchListner: () -> Unit): SweetDialog {
    val dialog = SweetDialog(requireContext())
    val contentView = LayoutInflater.from(requireContext())
        .inflate(R.layout.device_not_found_dialog, null, false)
    val tip1 = contentView.findViewById<TextView>(R.id.tip1)
    val tip2 = contentView.findViewById<TextView>(R.id.tip2)
    // One color state list tints the compound drawables of both tip texts, so they share pressed
    // and default colors.
    val colors = ContextCompat.getColorStateList(requireContext(), R.color.flavor_about_app_name_color)
    TextViewCompat.setCompoundDrawableTintList(tip1, colors)
    TextViewCompat.setCompoundDrawableTintList(tip2, colors)
    dialog.setCustomView(contentView)

    dialog.setContentPadding(0f)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    // Both the dialog background and its window background are made transparent, so nothing is
    // painted behind the inflated layout.
    dialog.setBackgroundColor(android.R.color.transparent)
    dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val buttonResearch = contentView.findViewById<Button>(R.id.researchDialogBtn)
    buttonResearch.setOnClickListener(ResearchClickListener(dialog, this, startResearchListner))
    val buttonClose = contentView.findViewById<ImageButton>(R.id.closeDialog)
    buttonClose.setOnClickListener(CloseClickListener(dialog))

    return dialog
}
