/*
 * Builds and shows a popup listing pseudo-color or dual-optical fusion choices, pruned to the
 * values held in pseudoColors or fusions. A caller sets those lists, then calls setListener,
 * buildMenu and showAt; buildMenu reads the lists, so they must be set first. Each row is a
 * ViewGroup whose first child carries the selection state, and each row is given its position in
 * the supplied list rather than its place in the layout.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.resources3.DrawableIds
import app.resources3.LayoutIds
import app.resources3.ViewIds
import app.ui.direction.ArrowDirection
import app.ui.direction.ListPopupMenu
import hik.business.yyrj.tvisiononline.data.online.DualOpticalFusion
import hik.business.yyrj.tvisiononline.data.online.PseudoColor

class ScalePopupWindow(private val context: Context) : ListPopupMenu(context) {

    internal var listener : ((Int, Boolean) -> Unit)? = null

    /**
     * Left empty, buildMenu removes every pseudo-color row it filters on, since contains fails for
     * each of them.
     */
    var pseudoColors = emptyList<PseudoColor>()

    /**
     * Same rule for the fusion layout: an empty list removes all eight fusion rows.
     */
    var fusions = emptyList<DualOpticalFusion>()

    /**
     * The values each row stands for, the first one the camera lists being the one it sets.
     */
    private val rowValues = mapOf<Int, List<Any>>(
        ViewIds.whiteHot to listOf(PseudoColor.HotWhite), ViewIds.blackHot to listOf(PseudoColor.HotBlack),
        ViewIds.combined to listOf(PseudoColor.Fuse1, PseudoColor.FuseOld),
        ViewIds.redHot to listOf(PseudoColor.HotRed, PseudoColor.HotRedOld),
        ViewIds.thermalImaging to listOf(DualOpticalFusion.ThermalImaging),
        ViewIds.visibleLight to listOf(DualOpticalFusion.VisibleLight),
        ViewIds.fuseBlackWhite to listOf(DualOpticalFusion.FuseBlackWhite), ViewIds.jungle to listOf(DualOpticalFusion.Meadow),
        ViewIds.desert to listOf(DualOpticalFusion.Desert), ViewIds.snow to listOf(DualOpticalFusion.Snowfield),
        ViewIds.sea to listOf(DualOpticalFusion.Ocean), ViewIds.city to listOf(DualOpticalFusion.City))

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Not outside-touchable and not focusable, with a transparent background so the window
        // paints nothing behind the inflated content.
        isOutsideTouchable = false
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Rows are wrapper ViewGroups, so selection is cleared on each row's first child; a row that
     * is not a ViewGroup throws ClassCastException here.
     */
    internal fun clearSelection(container : ViewGroup) {
        for(order in 0 until container.childCount) {
            val child = container.getChildAt(order) as ViewGroup
            val target = child.getChildAt(0)
            target.isSelected = false
        }
    }

    fun showAt(anchorView: View) {
        show(
            anchorView,
            DrawableIds.popmenu_arrowdown_background_gray,
            DrawableIds.popmenu_arrowup_background_gray
        )
    }

    /**
     * Returns this so calls chain, e.g. ScalePopupWindow(context).setListener(l).buildMenu(layout,
     * 1).showAt(anchor).
     */
    fun setListener(listener : (Int, Boolean) -> Unit) : ScalePopupWindow {
        this.listener = listener
        return this
    }

    /**
     * selectedItemOffset is a position in pseudoColors or fusions; each row reports the position of
     * its own value there. An offset outside the range selects nothing.
     */
    fun buildMenu(layoutRes: Int, selectedItemOffset : Int) : ScalePopupWindow {
	    val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so the top-level view's layout_ attributes are not applied.
        val contentView = inflater.inflate(layoutRes, null)
        val container = contentView.findViewById<View>(ViewIds.itemContainer)
        // Without a ViewGroup under itemContainer, filtering and click wiring are skipped, but the
        // content is still attached below.
        if(container is ViewGroup) {
            // 依据特性集进行二次筛选
            if (layoutRes == LayoutIds.tvision_layout_list_pseudo_action) {
                // A pseudo-color row is dropped when the list holds none of its values; the
                // combined and red-hot rows stay if either of their two values is present.
                if (!this.pseudoColors.contains(PseudoColor.HotWhite)) {
                    container.removeView(container.findViewById<LinearLayout>(ViewIds.whiteHot))
                }
                if (!this.pseudoColors.contains(PseudoColor.HotBlack)) {
                    container.removeView(container.findViewById<LinearLayout>(ViewIds.blackHot))
                }
                // 双光谱
                if (!this.pseudoColors.contains(PseudoColor.Fuse1) &&
                        !this.pseudoColors.contains(PseudoColor.FuseOld)) {
                    container.removeView(container.findViewById<LinearLayout>(ViewIds.combined))
                }
                // 铁红色
                if (!this.pseudoColors.contains(PseudoColor.HotRed) &&
                    !this.pseudoColors.contains(PseudoColor.HotRedOld)) {
                    container.removeView(container.findViewById<LinearLayout>(ViewIds.redHot))
                }
            } else if (layoutRes == LayoutIds.tvision_layout_list_fuse_action) {
                // Each fusion row stands for one DualOpticalFusion and is removed when that value
                // is missing.
                if (!this.fusions.contains(DualOpticalFusion.ThermalImaging)) {
                    container.removeView(container.findViewById<LinearLayout>(ViewIds.thermalImaging))
                }
                if (!this.fusions.contains(DualOpticalFusion.VisibleLight)) {
                    container.removeView(container.findViewById<LinearLayout>(ViewIds.visibleLight))
                }
                if (!this.fusions.contains(DualOpticalFusion.FuseBlackWhite)) {
                    container.removeView(container.findViewById<LinearLayout>(ViewIds.fuseBlackWhite))
                }
                if (!this.fusions.contains(DualOpticalFusion.Meadow)) {
                    container.removeView(container.findViewById<LinearLayout>(ViewIds.jungle))
                }
                if (!this.fusions.contains(DualOpticalFusion.Desert)) {
                    container.removeView(container.findViewById<LinearLayout>(ViewIds.desert))
                }
                if (!this.fusions.contains(DualOpticalFusion.Snowfield)) {
                    container.removeView(container.findViewById<LinearLayout>(ViewIds.snow))
                }
                if (!this.fusions.contains(DualOpticalFusion.Ocean)) {
                    container.removeView(container.findViewById<LinearLayout>(ViewIds.sea))
                }
                if (!this.fusions.contains(DualOpticalFusion.City)) {
                    container.removeView(container.findViewById<LinearLayout>(ViewIds.city))
                }
            }

            // This loop runs after filtering, so each row left has a value in the list.
            val values: List<Any> = if (layoutRes == LayoutIds.tvision_layout_list_pseudo_action) pseudoColors else fusions
            // For any layout other than the pseudo-color one, values is fusions; a row whose id is
            // absent from rowValues gets an empty own list, so position -1 and never selected.
            for (index in 0 until container.childCount) {
                val view = container.getChildAt(index) as ViewGroup   // LinearLayout
                val own = rowValues[view.id].orEmpty()
                // Position is the index in values of the first of the row's own values found
                // there. Example: pseudoColors [HotWhite, FuseOld, HotRed] give the combined row
                // position 1, since Fuse1 is absent and FuseOld sits at index 1.
                val position = own.firstOrNull { it in values }?.let(values::indexOf) ?: -1
                val child = view.getChildAt(0)
                // Selected when the value at selectedItemOffset belongs to this row; with the
                // example list, offset 1 selects the combined row, while offset 7 yields null,
                // which matches no row.
                child.isSelected = values.getOrNull(selectedItemOffset) in own
                // The handler receives the row's list position, not its layout index, plus the
                // popup, the original offset and the container.
                child.setOnClickListener( ChildClickListener(child, position, this, selectedItemOffset, container))
            }
        }
        // Attaches the content and points the arrow down whether or not a container was found.
        setChildView(contentView)
        setOffset(DrawableIds.yyrj_tvsiononline_round_cornor_bg_gray)
        setArrowDirection(ArrowDirection.Down)
        return this
    }
}
