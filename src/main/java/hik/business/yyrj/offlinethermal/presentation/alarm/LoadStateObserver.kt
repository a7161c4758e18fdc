/*
 * Watches the alarm list resource. LOADING shows the fragment's status dialog, SUCCESS dismisses
 * it and refreshes the list, and ERROR only dismisses it. Any other status is evaluated without
 * effect. The list payload is never read here; refreshing is left to the fragment.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import androidx.lifecycle.Observer
import app.res.Resource
import app.res.ResourceStatus

/** 加载状态观察者 */
internal class LoadStateObserver<T>(private val fragment: AlarmMessageFragment) :
    Observer<Resource<out List<AlarmMessageItem>>> {
    override fun onChanged(response: Resource<out List<AlarmMessageItem>>) {
        when (val status: ResourceStatus = response.status) {
            ResourceStatus.LOADING -> fragment.invokeShowStatusDialog()
            ResourceStatus.SUCCESS -> {
                fragment.statusDialog.dismiss()
                fragment.invokeRefreshList()
            }
            ResourceStatus.ERROR -> fragment.statusDialog.dismiss()
            else -> status
        }
    }
}
