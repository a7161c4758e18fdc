/*
 * Holds six drawable ids, each set from the R.drawable field of the same name.
 */
package app.resources3;

import com.guardExpert.commercialvision.R;

/**
 * Drawable resource ids, aliasing R as ResourceIds does.
 */
public final class DrawableIds {
    public static final int pic = R.drawable.pic;
    public static final int popmenu_arrowdown_background_gray = R.drawable.popmenu_arrowdown_background_gray;
    public static final int popmenu_arrowup_background_gray = R.drawable.popmenu_arrowup_background_gray;
    /**
     * The yyrj_ names are kept as they are in R, including the tvsiononline and cornor spellings.
     * A changed name would no longer match its R field and would fail to compile.
     */
    public static final int yyrj_tvisiononline_selectable_fuse_bg = R.drawable.yyrj_tvisiononline_selectable_fuse_bg;
    public static final int yyrj_tvisiononline_selectable_pseudo_bg = R.drawable.yyrj_tvisiononline_selectable_pseudo_bg;
    public static final int yyrj_tvsiononline_round_cornor_bg_gray = R.drawable.yyrj_tvsiononline_round_cornor_bg_gray;
}
