/*
 * Routes a tap on one of four action-menu buttons either to a popup or to a setting command on the
 * fragment's view model. Each button is paired with a RecordState flag on the view model. If that
 * flag is Active, the tap only clears it. Otherwise a popup opens, and the picked index becomes a
 * setting entity that is posted with the matching OnlineCommand. Open popups are dismissed first
 * on every tap.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.widget.ImageView
import app.resource.common.values.LayoutIds
import app.resources3.ViewIds
import hik.business.yyrj.tvisiononline.data.online.NumLevel
import hik.business.yyrj.tvisiononline.data.online.OnlineCommand

/**
 * 操作菜单点击处理器
 */
internal class ActionMenuClickHandler(private val fragment: OnlineFragment) {

    fun onActionMenuClick(menuId: Int) {
        // Both popups close on every tap, including scalePopup, which the pseudo branch below
        // reuses and reopens.
        fragment.sliderPopup?.dismiss()
        fragment.scalePopup?.dismiss()

        // Brightness and contrast share a layout chosen by numLevel; the scale button ignores it
        // and uses its own fixed layout.
        val menuLayout = when (fragment.viewModel.numLevel) {
            NumLevel.LV3 -> LayoutIds.view_popup_menu_for_lvtri
            NumLevel.LV5 -> LayoutIds.view_popup_menu_for_lvf
            NumLevel.LV10 -> LayoutIds.view_popup_menu_for_lv_ten
        }

        if (menuId == ViewIds.actionBrighnessBtn) {
            val state = fragment.viewModel.captureState.get()
            // Brightness is paired with captureState: an Active flag is cleared, and no popup
            // opens on this tap.
            if (state == RecordState.Active) {
                fragment.viewModel.captureState.set(RecordState.InActive)
            } else {
                val anchor = fragment.findCachedViewById(ViewIds.actionBrighnessBtn) as ImageView
                val selectedIndex = fragment.viewModel.brightnessIndex
                // The current brightnessIndex marks the preselected entry, and the callback posts
                // the picked index as brightnessIndex.
                fragment.showToolPopup(anchor, menuLayout, selectedIndex) { index ->
                    val settings = fragment.viewModel.createSettingEntity(brightnessIndex = index)
                    fragment.viewModel.postSettingCommand(settings, OnlineCommand.Brightness)
                }
            }
        } else if (menuId == ViewIds.actionContrastBtn) {
            // Contrast follows the same pattern, with zoomState as its flag.
            val state = fragment.viewModel.zoomState.get()
            if (state == RecordState.Active) {
                fragment.viewModel.zoomState.set(RecordState.InActive)
            } else {
                val anchor = fragment.findCachedViewById(ViewIds.actionContrastBtn) as ImageView
                val selectedIndex = fragment.viewModel.contrastIndex
                fragment.showToolPopup(anchor, menuLayout, selectedIndex) { value ->
                    val settings = fragment.viewModel.createSettingEntity(contrastIndex = value)
                    fragment.viewModel.postSettingCommand(settings, OnlineCommand.Contrast)
                }
            }
        } else if (menuId == ViewIds.actionScaleBtn) {
            // Scale uses focusState as its flag and posts zoomScaleIndex with OnlineCommand.Scale.
            val state = fragment.viewModel.focusState.get()
            if (state == RecordState.Active) {
                fragment.viewModel.focusState.set(RecordState.InActive)
            } else {
                val anchor = fragment.findCachedViewById(ViewIds.actionScaleBtn) as ImageView
                val selectedIndex = fragment.viewModel.zoomScaleIndex
                fragment.showToolPopup(anchor, LayoutIds.view_popup_menu_for_scale, selectedIndex) { scale ->
                    val settings = fragment.viewModel.createSettingEntity(zoomScaleIndex = scale)
                    fragment.viewModel.postSettingCommand(settings, OnlineCommand.Scale)
                }
            }
        } else if (menuId == ViewIds.actionPesudoBtn) {
            val state = fragment.viewModel.irisState.get()
            if (state == RecordState.Active) {
                fragment.viewModel.irisState.set(RecordState.InActive)
            } else {
                // pseudoColorSupported is read once per tap and decides the layout, the
                // preselected index and the command the listener posts. For example, false shows
                // the fuse list preselected at dualOpticalFusionIndex and posts FuseMode.
                val isPseudoColor = fragment.viewModel.pseudoColorSupported.get()
                val layoutId = if (isPseudoColor) {
                    LayoutIds.tvision_layout_list_pseudo_action
                } else {
                    LayoutIds.tvision_layout_list_fuse_action
                }
                // Both lists are handed over whatever the mode; if scalePopup is null, these steps
                // do nothing.
                fragment.scalePopup?.pseudoColors = fragment.viewModel.pseudoColors
                fragment.scalePopup?.fusions = fragment.viewModel.dualOpticalFusions
                val selectedIndex = if (isPseudoColor) {
                    fragment.viewModel.pseudoColorIndex
                } else {
                    fragment.viewModel.dualOpticalFusionIndex
                }
                fragment.scalePopup?.let { popup ->
                    popup.buildMenu(layoutId, selectedIndex)
                    // Play states are reset on every pick, but a command is posted only when the
                    // second argument, unchanged, is false.
                    popup.setListener { index, unchanged ->
                        fragment.viewModel.resetPlayStates()
                        if (!unchanged) {
                            if (isPseudoColor) {
                                val settings = fragment.viewModel.createSettingEntity(pseudoColorIndex = index)
                                fragment.viewModel.postSettingCommand(settings, OnlineCommand.Pseudo)
                            } else {
                                val settings = fragment.viewModel.createSettingEntity(dualOpticalFusionIndex = index)
                                fragment.viewModel.postSettingCommand(settings, OnlineCommand.FuseMode)
                            }
                        }
                    }
                }
                fragment.scalePopup?.let { popup ->
                    val anchor = fragment.findCachedViewById(ViewIds.actionPesudoBtn) as ImageView
                    popup.showAt(anchor)
                }
                // The flag is set Active after resetPlayStates, so the next tap on this button
                // takes the clear-only path above.
                fragment.viewModel.resetPlayStates()
                fragment.viewModel.irisState.set(RecordState.Active)
            }
        }
    }
}
