/*
 * Holds six layout ids set from the R.layout fields of the same names. All but
 * view_popup_menu_for_scale also appear in app.resources3.LayoutIds, which reads the same R fields
 * and so holds equal values.
 */
package app.resource.common.values;

import com.guardExpert.commercialvision.R;

/**
 * Layout resource ids, aliasing R as ResourceIds does.
 */
public final class LayoutIds {
    public static final int tvision_layout_list_fuse_action = R.layout.tvision_layout_list_fuse_action;
    public static final int tvision_layout_list_pseudo_action = R.layout.tvision_layout_list_pseudo_action;
    public static final int view_popup_menu_for_lv_ten = R.layout.view_popup_menu_for_lv_ten;
    public static final int view_popup_menu_for_lvf = R.layout.view_popup_menu_for_lvf;
    public static final int view_popup_menu_for_lvtri = R.layout.view_popup_menu_for_lvtri;
    public static final int view_popup_menu_for_scale = R.layout.view_popup_menu_for_scale;
}
