/*
 * Sends a back-button click to the hosting activity's back handling; if the fragment is not
 * attached, the activity is null and nothing happens.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.view.View

internal class BackButtonListener(private val fragment: OffLineFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.activity?.onBackPressed()
    }
}
