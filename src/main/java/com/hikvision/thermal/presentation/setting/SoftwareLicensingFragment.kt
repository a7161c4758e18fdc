/*
 * Shows the software license text, read from an asset whose name comes from a string resource, and
 * handles leaving the screen. The text is loaded in onViewCreated. The toolbar back button and the
 * system back press are wired in onActivityCreated to NavigateUpClickListener2 and
 * BackPressHandler, both built around this fragment.
 */
package com.hikvision.thermal.presentation.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import java.io.IOException

class SoftwareLicensingFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_software_licensing, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back Button
        val backButton: ImageButton = requireView().findViewById(ViewIds.backButton)
        backButton.setOnClickListener(NavigateUpClickListener2(this))
        // System Back Button
        val onBackPressedCallback = BackPressHandler(this)
        // The callback is tied to the view lifecycle, so it is removed from the
        // activity's dispatcher when the view is destroyed.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, onBackPressed = onBackPressedCallback)
    }

    /**
     * The asset is read on the main thread before the text is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // License Text
        val assetsName = getString(R.string.software_permission_name)
        val licenseText = readAssetText(assetsName)

        val licenseTextView: TextView = requireView().findViewById(ViewIds.softwarePermission)
        licenseTextView.text = licenseText
    }

    /**
     * Reads the whole asset as UTF-8, and use closes the reader even when reading fails. An
     * IOException such as a missing asset is printed and gives an empty string, so the screen
     * shows blank text instead of crashing.
     */
    private fun readAssetText(assetsName: String): String = try {
        resources.assets.open(assetsName)
            .bufferedReader(Charsets.UTF_8)
            .use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
        ""
    }
}
