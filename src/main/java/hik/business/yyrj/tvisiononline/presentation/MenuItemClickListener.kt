/*
 * Click handler for one SliderPopupWindow row: a fresh pick clears the group's selection, selects
 * this row and calls the popup's listener with (index, false); a repeat pick sends (index, true).
 * Either way the popup closes 100 ms later.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.os.Handler
import android.view.View
import android.view.ViewGroup

internal class MenuItemClickListener(
    val itemView: View,
    val index: Int,
    val popup : SliderPopupWindow,
    val layoutRes : Int,
    val selectedIndex : Int,
    val group: ViewGroup) : View.OnClickListener {
    override fun onClick(v: View) {

        if (!itemView.isSelected) {
            popup.clearSelection(group)
            itemView.isSelected = true
            popup.listener?.invoke(index, false)
        } else {
            popup.listener?.invoke(index, true)
        }

        // 延迟关闭
        Handler().postDelayed( {
            popup.dismiss()
        }, 100 )
    }
}
