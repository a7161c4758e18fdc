/*
 * Handles the result of a preset modification. The status dialog is always dismissed. On SUCCESS
 * with non-null data, every preset frame is marked MODIFY and the box temperature icon is
 * refreshed with the frame map's size.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import androidx.lifecycle.Observer
import app.business.thermal.offline.R
import app.thermal.model.PresetActionType
import app.res.Resource
import app.res.ResourceStatus

internal class ModifyResultObserver(private val fragment: OnlineReFragment) : Observer<Resource<Boolean>> {

    override fun onChanged(t: Resource<Boolean>) {
        fragment.statusDialog.dismiss()
        if (t != null && t.status == ResourceStatus.SUCCESS) {
            // A SUCCESS whose data is null leaves the presets untouched.
            t.data?.let {
                for (presetInfo in fragment.presetFrames) {
                    presetInfo.presetInfoActionType = PresetActionType.MODIFY
                }
                (fragment.findCachedViewById(R.id.secondMenu) as SecondMenuContainer).updateBoxTemperatureIcon(fragment.frameInfoMap.size)
            }
        }
    }
}
