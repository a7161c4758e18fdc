/*
 * Click handler that leaves the detail screen by navigating up in the fragment's navigation graph.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm.detail

import android.view.View
import androidx.navigation.fragment.findNavController

class BackClickListener(val fragment: AlarmMessageDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.findNavController().navigateUp()
    }
}
