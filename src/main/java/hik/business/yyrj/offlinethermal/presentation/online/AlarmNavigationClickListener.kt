/*
 * Click listener that navigates from the online fragment to the alarm message screen.
 * findNavController throws IllegalStateException if the fragment isn't inside a navigation host.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.view.View
import app.thermal.sdk.core.R

/**
 * 告警消息导航点击监听器
 * 导航到告警消息页面
 */
internal class AlarmNavigationClickListener(
    private val fragment: OnlineReFragment
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_onlineReFragment_to_alarmMessageFragment)
    }
}
