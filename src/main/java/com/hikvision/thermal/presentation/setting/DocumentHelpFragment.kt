/*
 * Shows a help PDF bundled in the app assets and returns to the previous destination when its back
 * button is pressed.
 */
package com.hikvision.thermal.presentation.setting

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.navigation.findNavController
import com.github.barteksc.pdfviewer.PDFView
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import app.res.BaseDataFragment

class DocumentHelpFragment : BaseDataFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_document_help, container, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val pdfView = requireView().findViewById<PDFView>(ViewIds.pdfView)
        val backButton = requireView().findViewById<ImageButton>(ViewIds.backButton)
        // The asset name comes from the kPdfName string resource rather than a literal; pages
        // scroll vertically.
        pdfView.fromAsset(getString(R.string.kPdfName))
            .swipeVertical(true)
            .load()
        backButton.setOnClickListener {
            // The back button builds a synthetic back key-down event and routes it through
            // onKeyEvent.
            val keyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
            onKeyEvent(KeyEvent.KEYCODE_BACK, keyEvent)

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onKeyEvent(keyCode: Int, event: KeyEvent) {
        // Navigates up with the back button's NavController, whatever key code and event are
        // passed in.
        requireView().findViewById<ImageButton>(ViewIds.backButton).findNavController().navigateUp()
    }


}
