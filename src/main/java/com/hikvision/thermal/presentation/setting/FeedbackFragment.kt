/*
 * Displays a static feedback layout whose back button pops the navigation stack; there is no other
 * logic.
 */
package com.hikvision.thermal.presentation.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.navigation.findNavController
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import base.ui.fragment.BaseFragment

class FeedbackFragment: BaseFragment(){

    override fun onCreateView(inflater:LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feedback, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The NavController is looked up from the clicked view, so the button must sit inside a
        // navigation host's view hierarchy.
        requireView().findViewById<ImageButton>(ViewIds.backButton).setOnClickListener { it.findNavController().navigateUp() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
