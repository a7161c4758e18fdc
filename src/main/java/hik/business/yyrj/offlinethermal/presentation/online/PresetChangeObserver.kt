/*
 * Applies a confirmed preset change to the fragment's drawn boxes and frame map. After dismissing
 * the status dialog, a SUCCESS event with data has its request keys walked against the fragment's
 * frame map. Each matching preset becomes enabled, and a pending ADD becomes MODIFY. A pending
 * DELETE has its box removed and its entry dropped. The change type then decides what happens to
 * the boxes around that refresh, and the box temperature icon is updated with the remaining count.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import androidx.lifecycle.Observer
import app.business.thermal.offline.R
import app.thermal.model.PresetActionType
import app.res.Event
import app.res.Resource
import app.res.ResourceStatus
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer

internal class PresetChangeObserver(private val fragment: OnlineReFragment) : Observer<Event<Resource<PresetChangeRequest>>> {

    override fun onChanged(t: Event<Resource<PresetChangeRequest>>) {
        fragment.statusDialog.dismiss()
        if (t != null) {
            val resource = t.contentIfNotHandled
            if (resource != null && resource.status == ResourceStatus.SUCCESS) {
                resource.data?.let { request ->
                    val requestMap = request.requestPresetInfosMap
                    // Applies the confirmed changes to the local preset list
                    val refreshPresets = {
                        for (key in requestMap.keys) {
                            // Keys are looked up in the fragment's frame map rather than the
                            // request map, so a key the fragment no longer holds is skipped.
                            val presetInfo = fragment.frameInfoMap[key]
                            if (presetInfo != null) {
                                presetInfo.isEnable = true
                                // Presets already marked MODIFY, or any other type, are only
                                // enabled.
                                when (presetInfo.presetInfoActionType) {
                                    PresetActionType.ADD -> {
                                        fragment.frameInfoMap[key]?.presetInfoActionType = PresetActionType.MODIFY
                                    }
                                    PresetActionType.DELETE -> {
                                        (fragment.findCachedViewById(R.id.rectangleContainer) as SonGoKuBoxContainer).removeBox(key)
                                        fragment.frameInfoMap.remove(key)
                                    }
                                    else -> {}
                                }
                            }
                        }
                        (fragment.findCachedViewById(R.id.secondMenu) as SecondMenuContainer).updateBoxTemperatureIcon(fragment.frameInfoMap.size)
                    }
                    // ADD shows just the new box before refreshing. MODIFY refreshes, then leaves
                    // edit mode and hides every box. DELETE only refreshes.
                    when (request.changePresetRequestTag) {
                        PresetChangeType.ADD -> {
                            (fragment.findCachedViewById(R.id.rectangleContainer) as SonGoKuBoxContainer).showOnlyBox(request.boxIndex)
                            refreshPresets()
                        }
                        PresetChangeType.MODIFY -> {
                            refreshPresets()
                            fragment.isBoxEditMode = false
                            (fragment.findCachedViewById(R.id.rectangleContainer) as SonGoKuBoxContainer).setAllBoxVisibility(false)
                        }
                        PresetChangeType.DELETE -> {
                            refreshPresets()
                        }
                    }
                }
            }
        }
    }
}
