/*
 * Each pull-to-refresh gesture asks the fragment's view model to reload the laser state.
 */
package hik.business.yyrj.deviceconfig

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(private val fragment: DeviceSettingFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refreshLaserState()
    }
}
