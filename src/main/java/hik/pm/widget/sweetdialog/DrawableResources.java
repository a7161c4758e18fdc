package hik.pm.widget.sweetdialog;

import com.guardExpert.commercialvision.R;

/**
 * Drawable resource ids of the sweet dialog, aliasing R.
 */
public final class DrawableResources {
    /**
     * Renaming or removing a drawable must be matched here, or the build fails.
     */
    public static final int widget_sd_button_bg_left = R.drawable.widget_sd_button_bg_left;
    public static final int widget_sd_button_bg_right = R.drawable.widget_sd_button_bg_right;
    public static final int widget_sd_button_bg_single = R.drawable.widget_sd_button_bg_single;
}
