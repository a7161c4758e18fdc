/*
 * Holds three layout ids, each set from the R.layout field of the same name.
 */
package app.augustus.res;

import com.guardExpert.commercialvision.R;

/**
 * Layout resource ids, aliasing R as ResourceIds does.
 */
public final class AugustusLayouts {
    /**
     * The next two names extend this one with a suffix, but each still reads its own R.layout
     * field.
     */
    public static final int widget_augustus_window_display_item = R.layout.widget_augustus_window_display_item;
    public static final int widget_augustus_window_display_item_icon = R.layout.widget_augustus_window_display_item_icon;
    public static final int widget_augustus_window_display_item_ptz_arrow_container = R.layout.widget_augustus_window_display_item_ptz_arrow_container;
}
