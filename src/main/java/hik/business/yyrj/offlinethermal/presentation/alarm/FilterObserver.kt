/*
 * Forwards each event's filter name to the view model's updateFilter, but only when
 * contentIfNotHandled returns non-null.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import androidx.lifecycle.Observer
import app.res.Event

/** 过滤条件观察者 */
internal class FilterObserver<T>(private val fragment: AlarmMessageFragment) :
    Observer<Event<String>> {
    override fun onChanged(t: Event<String>) {
        t.contentIfNotHandled?.let { name ->
            fragment.alarmViewModel.updateFilter(name)
        }
    }
}
