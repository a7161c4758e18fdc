package app.augustus.res;

import com.guardExpert.commercialvision.R;

/**
 * Drawable resource ids, aliasing R as ResourceIds does.
 */
public final class AugustusDrawables {
    /**
     * Each field holds the same int as its R.drawable field, so it compares equal to ids taken
     * from R directly.
     */
    public static final int window_osd_unselected_bg = R.drawable.window_osd_unselected_bg;
    public static final int window_selected_bg = R.drawable.window_selected_bg;
}
