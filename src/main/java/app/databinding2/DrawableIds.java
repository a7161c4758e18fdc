package app.databinding2;

import com.guardExpert.commercialvision.R;

/**
 * Drawable resource ids, aliasing R as ResourceIds does.
 */
public final class DrawableIds {
    /**
     * Same int as its R.drawable field.
     */
    public static final int selectable_check_all_select_bg = R.drawable.selectable_check_all_select_bg;
}
