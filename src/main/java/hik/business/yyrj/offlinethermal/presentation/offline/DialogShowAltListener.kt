/*
 * When the alarm value dialog shows, opens the soft keyboard for its input field, using the stored
 * dialog rather than onShow's argument.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.content.DialogInterface
import widget.util.showKeyboard
import hik.business.yyrj.offlinethermal.widget.AlarmValueDialog

internal class DialogShowAltListener(private val dialog: AlarmValueDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog1: DialogInterface?) {
        showKeyboard(dialog, dialog.getInputEditText())
    }
}
