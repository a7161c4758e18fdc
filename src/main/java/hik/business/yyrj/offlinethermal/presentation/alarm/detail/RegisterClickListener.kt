/*
 * On click, marks the shown alarm read. alarmId is read with !!, so a null id throws here.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm.detail

import android.view.View

class RegisterClickListener(val fragment: AlarmMessageDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.getViewModel().register(fragment.getViewModel().alarmId!!)
    }
}
