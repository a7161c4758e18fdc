/*
 * Applies laser query results to the settings screen. The swipe refresh spinner runs while loading
 * and stops on success or error. On success the reported state is copied into isLaserOpen; on
 * error the SDK error text is shown as a toast.
 */
package hik.business.yyrj.deviceconfig

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.error.getNetSdkErrorString
import app.res.DataResource
import app.res.ResourceStatus
import widget.util.showToastText
import app.log.Logger

internal class GetLaserResultHandler(private val fragment: DeviceSettingFragment) :(DataResource<Boolean>)-> Unit{
    override fun invoke(getLaserResult: DataResource<Boolean>) {
        Logger.debug(fragment.TAG, "${fragment.TAG} getLaserResult ${getLaserResult.state}")
        when (getLaserResult.state) {
            ResourceStatus.SUCCESS -> {
                // The spinner is looked up on each call through requireView, so this must run only
                // while the fragment has a view.
                val swipeRefreshLayout = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                swipeRefreshLayout.isRefreshing = false
                // Null data sets the switch to off, so it never stays on when the result carries
                // no value.
                getLaserResult.data?.let { fragment.viewModel.isLaserOpen.set(it) } ?: fragment.viewModel.isLaserOpen.set(false)
            }
            ResourceStatus.ERROR -> {
                val swipeRefreshLayout = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                swipeRefreshLayout.isRefreshing = false
                showToastText(fragment.requireContext(),getNetSdkErrorString(fragment,getLaserResult.error!!.errorCode))
            }
            ResourceStatus.LOADING -> {
                val swipeRefreshLayout = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                swipeRefreshLayout.isRefreshing = true
            }
        }
    }
}
