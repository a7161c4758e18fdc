/*
 * Handles three toolbar buttons. One captures an image when enough phone storage is free. The
 * other two navigate away, each first going through fragment.confirmJumpFor with
 * OnGoToOtherFragment.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.net.Uri
import androidx.navigation.fragment.findNavController
import widget.util.showToastRes
import app.log.Logger
import app.resources3.StringResources
import app.resources3.ViewIds

/**
 * 工具栏按钮点击处理器
 */
internal class ToolbarClickHandler(internal val fragment: OnlineFragment) {

    fun onToolbarButtonClick(buttonId: Int) {
        if (buttonId == ViewIds.takePictureOrVideoBtn) {
            Logger.log("OnlineFragment", "takePictureOrVideoBtn clicked")
            val freeRom = StorageUtils.getFreeRomMb()
            // 可用空间不足时提示无法拍照
            if (freeRom < 128f) {
                fragment.requireContext().showToastRes(StringResources.TheCellPhoneIsOutOfMemoryUnableToCapturePictures)
            } else {
                fragment.livePlayController?.capture()
            }
        } else if (buttonId == ViewIds.deviceSettingBtn) {
            fragment.confirmJumpFor(PresentationEvent.OnGoToOtherFragment, DeviceConfigNavigator(this))
        } else if (buttonId == ViewIds.picturePreviewBtn) {
            fragment.confirmJumpFor(PresentationEvent.OnGoToOtherFragment) {
                fragment.cancelAnimations()
                // messageEvent receives the current info before navigate is called.
                fragment.viewModel.messageEvent.value = fragment.getCurrentInfo()
                fragment.findNavController().navigate(Uri.parse("albumGraph://imageManagerFragment"))
            }
        }
    }
}
