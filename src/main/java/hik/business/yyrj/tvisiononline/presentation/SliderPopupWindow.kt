/*
 * Builds a popup menu from a layout whose item container's direct children are the rows, marks the
 * row at selectedItemOffset as selected, and wires each row to MenuItemClickListener. File-menu
 * layouts get numbered labels. setListener and buildMenu return this for chaining, ending with
 * showAt.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources3.DrawableIds
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.resources3.ViewIds
import app.ui.direction.ArrowDirection
import app.ui.direction.ListPopupMenu

class SliderPopupWindow(private val context: Context) : ListPopupMenu(context) {

    /**
     * Starts null; MenuItemClickListener calls it with ?., so without a listener clicks only
     * change selection and close the popup.
     */
    internal var listener : ((Int, Boolean) -> Unit)? = null

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    /**
     * Unlike the scale popup, the rows themselves hold the selection state, so each direct child
     * is cleared.
     */
    internal fun clearSelection(container : ViewGroup) {
        for(order in 0 until container.childCount) {
            val child = container.getChildAt(order)
            child.isSelected = false
        }
    }

    fun showAt(anchorView: View) {
        show(
            anchorView,
            DrawableIds.popmenu_arrowdown_background_gray,
            DrawableIds.popmenu_arrowup_background_gray
        )
    }

    fun setListener(listener : (Int, Boolean) -> Unit) : SliderPopupWindow {
        this.listener = listener
        return this
    }

    fun buildMenu(layoutRes: Int, selectedItemOffset : Int) : SliderPopupWindow {
	    val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(layoutRes, null)
        val container = contentView.findViewById<View>(ViewIds.itemContainer)
        if(container is ViewGroup) {
            for (index in 0 until container.childCount) {
                val child = container.getChildAt(index)

                // 文件菜单的每一项增加序号前缀
                if ((layoutRes == LayoutIds.view_popup_menu_for_lvf || layoutRes == LayoutIds.view_popup_menu_for_lvtri || layoutRes == LayoutIds.view_popup_menu_for_lv_ten) &&
                        child is TextView) {
                    // The File string is formatted with the row's 1-based number, so the row at
                    // index 2 gets 3.
                    child.setText(child.resources.getString(StringResources.File, index + 1))
                }

                // Exactly one row is selected when the offset is in range; an offset like -1 or
                // one past the last row selects none.
                child.isSelected = index == selectedItemOffset
                child.setOnClickListener( MenuItemClickListener(child, index, this, layoutRes, selectedItemOffset, container))
            }
        }
        setChildView(contentView)
        setOffset(DrawableIds.yyrj_tvsiononline_round_cornor_bg_gray)
        setArrowDirection(ArrowDirection.Down)
        return this
    }
}
