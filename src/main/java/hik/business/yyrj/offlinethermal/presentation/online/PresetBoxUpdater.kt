/*
 * Adds a preset measurement box to the live view, choosing its steps by how many presets
 * frameInfoMap holds. With none, it enters box edit mode and adds a default rectangle. With one or
 * two, it first writes each on-screen rectangle into its preset as four corner points, then adds a
 * default rectangle. After that, it either marks action types for a later save or at once asks the
 * view model to add the box. With three or more presets, nothing changes.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import common.thermal.lib.core.R
import app.thermal.model.PresetActionType
import app.thermal.model.ThermalPoint
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer

class PresetBoxUpdater(private val fragment: OnlineReFragment) : () -> Unit {
    override fun invoke() {
        when (fragment.frameInfoMap.values.size) {
            0 -> {
                fragment.isBoxEditMode = true
                fragment.addDefaultRectangle()
            }

            1, 2 -> {
                // The HashMap constructor makes a shallow copy: the map is new but the box objects
                // are shared, so the thermalRange edits below also change the entries seen through
                // frameInfoMap.
                val presetMap = HashMap(fragment.frameInfoMap)
                val container = fragment.requireView().findViewById<SonGoKuBoxContainer>(R.id.rectangleContainer)
                // Each on-screen box with a matching preset and a non-null style gets its range
                // replaced by the corners top-left, top-right, bottom-right, bottom-left. For
                // example, style (10,20,110,80) gives (10,20),(110,20),(110,80),(10,80).
                for ((sonGoKuID, boxInfo) in container.getBoxInfos()) {
                    presetMap[sonGoKuID]?.let { requestBox ->
                        boxInfo.style?.let { rectF ->
                            requestBox.thermalRange.clear()
                            requestBox.thermalRange.addAll(
                                listOf(
                                    ThermalPoint(rectF.left, rectF.top),
                                    ThermalPoint(rectF.right, rectF.top),
                                    ThermalPoint(rectF.right, rectF.bottom),
                                    ThermalPoint(rectF.left, rectF.bottom)
                                )
                            )
                        }
                    }
                }
                // presetMap was copied before this call, so any entry this call adds to
                // frameInfoMap is not in presetMap; the request below names the new box only
                // through boxIndex.
                val newSonGoKuID = fragment.addDefaultRectangle()
                // First add while live marks existing boxes MODIFY and the new one ADD; an add
                // while already in box edit mode sends the change request at once.
                if (!fragment.isBoxEditMode) {
                    fragment.isBoxEditMode = true
                    // Every entry, the new one included if present, is set to MODIFY first; the
                    // next statement then overrides the new box to ADD.
                    fragment.frameInfoMap.values.forEach {
                        it.presetInfoActionType = PresetActionType.MODIFY
                    }
                    fragment.frameInfoMap[newSonGoKuID]?.presetInfoActionType =
                        PresetActionType.ADD
                } else {
                    fragment.statusDialog.show()
                    fragment.onlineViewModel.updatePresets(
                        PresetChangeRequest(
                            changePresetRequestTag = PresetChangeType.ADD,
                            requestPresetInfosMap = HashMap(presetMap),
                            boxIndex = newSonGoKuID
                        )
                    )
                }
            }

            else -> {
                // Three or more presets: no box is added and the edit mode is left as it was.
                return
            }
        }
    }
}
