/*
 * Turns a tap on a box item into a selection callback. The callback carries the item index, the
 * parent text view's id and the box name's index in boxNames.
 */
package hik.business.yyrj.offlinethermal.widget

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.resizebox.BoxData
import app.resizebox.BoxItem

internal class BoxItemClickListener(
    private val container: SonGoKuBoxContainer,
    private val box: BoxItem,
    private val index: Int,
    private val parent: AppCompatTextView,
    private val boxPoint: BoxData
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Taps on hidden items are ignored.
        if (box.isVisible) {
            container.sonGuKuInterface?.onBoxSelected(
                index,
                parent.id,
                container.boxNames.indexOf(boxPoint.boxName)
            )
        }
    }
}
