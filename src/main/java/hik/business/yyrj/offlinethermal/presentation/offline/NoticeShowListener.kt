/*
 * Once the alarm region dialog is shown, opens the keyboard on its leftInput field; it reads the
 * constructor dialog, not onShow's parameter.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.content.DialogInterface
import widget.util.showKeyboard
import hik.business.yyrj.offlinethermal.widget.OfflineAlarmRegionDialog

internal class NoticeShowListener(private val dialog: OfflineAlarmRegionDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog1: DialogInterface?) {
        showKeyboard(dialog, dialog.leftInput)
    }
}
