/*
 * Shows the open-source license text. After the view exists, it reads license.txt from the app
 * assets into a TextView and wires the back button to navigate up.
 */
package com.hikvision.thermal.presentation.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import java.io.IOException

class OpenSourceFragment : Fragment(){

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_open_source, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val textView = requireView().findViewById<TextView>(ViewIds.openSourceTV)


        // The file is read synchronously on the calling thread during onActivityCreated, in a
        // single pass.
        textView.text = readAssetText("license.txt")
        val backButton = requireView().findViewById<ImageButton>(ViewIds.backButton)
        backButton.setOnClickListener { it.findNavController().navigateUp() }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun readAssetText(fileName: String): String {
        val text =
            try {
                // The text is decoded as UTF-8 and read in full; use closes the reader, and the
                // stream under it, even if reading throws.
                resources.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
        return text
    }




}
