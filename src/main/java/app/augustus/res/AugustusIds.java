/*
 * Holds the view ids of the augustus window widgets as static int fields. Each field is set from
 * the R.id field of the same name, so a lookup through this class and one through R give the same
 * id.
 */
package app.augustus.res;

import com.guardExpert.commercialvision.R;

/**
 * Id resource ids, aliasing R as ResourceIds does.
 */
public final class AugustusIds {
    /**
     * The twelve arrow_ ids run from here to arrow_up, and four of them carry the extra sub_ part.
     * Each name must match its R.id field exactly, or the class does not compile.
     */
    public static final int arrow_down = R.id.arrow_down;
    public static final int arrow_left = R.id.arrow_left;
    public static final int arrow_left_down = R.id.arrow_left_down;
    public static final int arrow_left_up = R.id.arrow_left_up;
    public static final int arrow_right = R.id.arrow_right;
    public static final int arrow_right_down = R.id.arrow_right_down;
    public static final int arrow_right_up = R.id.arrow_right_up;
    public static final int arrow_sub_left_down = R.id.arrow_sub_left_down;
    public static final int arrow_sub_left_up = R.id.arrow_sub_left_up;
    public static final int arrow_sub_right_down = R.id.arrow_sub_right_down;
    public static final int arrow_sub_right_up = R.id.arrow_sub_right_up;
    public static final int arrow_up = R.id.arrow_up;
    /**
     * Fields are listed alphabetically. Since every value comes from R, reordering them changes no
     * id.
     */
    public static final int loading_progressbar = R.id.loading_progressbar;
    public static final int recording_iv = R.id.recording_iv;
    public static final int speaking_iv = R.id.speaking_iv;
    public static final int window_center_btn = R.id.window_center_btn;
    public static final int window_item_icon_display_view = R.id.window_item_icon_display_view;
    public static final int window_item_ptz_arrow_container = R.id.window_item_ptz_arrow_container;
    public static final int window_play_view_row = R.id.window_play_view_row;
}
