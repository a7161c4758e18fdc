/*
 * Holds thirty-six drawable ids, each set from the R.drawable field of the same name.
 */
package app.databinding;

import com.guardExpert.commercialvision.R;

/**
 * Drawable resource ids, aliasing R as ResourceIds does.
 */
public final class DrawableIds {
    /**
     * Fields run in alphabetical order of name. Since each value comes from R, reordering or
     * regrouping them changes no id.
     */
    public static final int bg_dashgap = R.drawable.bg_dashgap;
    public static final int btn_video = R.drawable.btn_video;
    public static final int dot_indicator = R.drawable.dot_indicator;
    public static final int dot_indicator_selected = R.drawable.dot_indicator_selected;
    /**
     * The fifteen line_ ids from here to line_whitehot form one group by prefix. Within it,
     * line_color and line_ironbow each come as a numbered pair, 1 and 2.
     */
    public static final int line_blackhot = R.drawable.line_blackhot;
    public static final int line_color1 = R.drawable.line_color1;
    public static final int line_color2 = R.drawable.line_color2;
    public static final int line_darkblue = R.drawable.line_darkblue;
    public static final int line_fusion = R.drawable.line_fusion;
    public static final int line_glowbow = R.drawable.line_glowbow;
    public static final int line_greenhot = R.drawable.line_greenhot;
    public static final int line_icefire = R.drawable.line_icefire;
    public static final int line_ironbow1 = R.drawable.line_ironbow1;
    public static final int line_ironbow2 = R.drawable.line_ironbow2;
    public static final int line_rain = R.drawable.line_rain;
    public static final int line_rainbow = R.drawable.line_rainbow;
    public static final int line_redhot = R.drawable.line_redhot;
    public static final int line_sepia = R.drawable.line_sepia;
    public static final int line_whitehot = R.drawable.line_whitehot;
    /**
     * This id and the next differ only by the dis and nor endings. In the same way,
     * offline_no_notes_nor and offline_notes_nor differ only by the no_ part, and each is a
     * distinct R.drawable field.
     */
    public static final int offline_contrast_ratio_dis = R.drawable.offline_contrast_ratio_dis;
    public static final int offline_contrast_ratio_nor = R.drawable.offline_contrast_ratio_nor;
    public static final int offline_no_notes_nor = R.drawable.offline_no_notes_nor;
    public static final int offline_notes_nor = R.drawable.offline_notes_nor;
    /**
     * This id and the next form a plain and selected pair, as dot_indicator and
     * dot_indicator_selected do above.
     */
    public static final int point_text_background = R.drawable.point_text_background;
    public static final int point_text_background_selected = R.drawable.point_text_background_selected;
    public static final int record = R.drawable.record;
    public static final int round_corner_bg = R.drawable.round_corner_bg;
    /**
     * There are eight selectable_ ids from here to selectable_pip, four of them with offline_ in
     * the name. Names such as selectable_isible_light_bg must stay as spelled, since they name R
     * fields.
     */
    public static final int selectable_fuse_bg = R.drawable.selectable_fuse_bg;
    public static final int selectable_imaging_bg = R.drawable.selectable_imaging_bg;
    public static final int selectable_isible_light_bg = R.drawable.selectable_isible_light_bg;
    public static final int selectable_offline_fuse = R.drawable.selectable_offline_fuse;
    public static final int selectable_offline_pip = R.drawable.selectable_offline_pip;
    public static final int selectable_offline_thermal = R.drawable.selectable_offline_thermal;
    public static final int selectable_offline_visible = R.drawable.selectable_offline_visible;
    public static final int selectable_pip = R.drawable.selectable_pip;
    public static final int successful = R.drawable.successful;
}
