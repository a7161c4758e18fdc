package hik.pm.widget.sweetdialog;

import com.guardExpert.commercialvision.R;

/**
 * Color resource ids of the sweet dialog, aliasing R.
 */
public final class ColorResources {
    public static final int widget_sd_button_text_hightlight = R.color.widget_sd_button_text_hightlight;
    public static final int widget_sd_button_text_normal = R.color.widget_sd_button_text_normal;
    public static final int widget_sd_dialog_bg_color = R.color.widget_sd_dialog_bg_color;
}
