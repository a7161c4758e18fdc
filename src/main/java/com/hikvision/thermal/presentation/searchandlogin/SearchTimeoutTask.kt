/*
 * A Runnable that sets the search state to Failed, which refreshes every bound ripple property,
 * and then has the fragment show its failure state.
 */
package com.hikvision.thermal.presentation.searchandlogin

import com.hikvision.thermal.presentation.widget.RippleState

internal class SearchTimeoutTask(private val fragment: SearchAndLoginFragment) : Runnable {

    override fun run() {
        fragment.searchViewModel.searchState = RippleState.Failed
        fragment.showSearchFailed()
    }

}
