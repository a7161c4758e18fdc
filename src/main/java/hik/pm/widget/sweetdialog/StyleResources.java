package hik.pm.widget.sweetdialog;

import com.guardExpert.commercialvision.R;

/**
 * Style resource ids of the sweet dialog, aliasing R.
 */
public final class StyleResources {
    /**
     * Renaming or removing the style must be matched here, or the build fails.
     */
    public static final int widget_sd_dialog_style = R.style.widget_sd_dialog_style;
}
