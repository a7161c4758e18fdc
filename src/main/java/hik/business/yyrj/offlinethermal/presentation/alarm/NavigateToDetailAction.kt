/*
 * Opens an alarm's detail screen. It first records the selection in the view model by alarmId,
 * then navigates with the same id in a bundle under the key "alarmId". The detail destination's
 * argument name must match that key string.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.thermal.offline.core.R

internal class NavigateToDetailAction(
    private val fragment: AlarmMessageFragment,
) : (AlarmMessageItem) -> Unit {
    override fun invoke(it: AlarmMessageItem) {
        fragment.alarmViewModel.selectAlarm(it.alarmId)
        val bundle = Bundle()
        bundle.putString("alarmId", it.alarmId)
        fragment.findNavController().navigate(
            R.id.action_alarmMessageFragment_to_alarmMessageDetailFragment,
            bundle,
        )
    }
}
