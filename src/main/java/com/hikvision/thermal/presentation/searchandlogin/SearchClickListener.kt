/*
 * Click listener that starts a search through the fragment's search method.
 */
package com.hikvision.thermal.presentation.searchandlogin

import android.view.View

internal class SearchClickListener(private val fragment: SearchAndLoginFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.search()
    }
}
