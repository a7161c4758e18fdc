package hik.pm.widget.sweetdialog;

import com.guardExpert.commercialvision.R;

/**
 * Layout resource ids of the sweet dialog, aliasing R.
 */
public final class LayoutResources {
    /**
     * Renaming or removing the layout must be matched here, or the build fails.
     */
    public static final int widget_sd_dialog_layout = R.layout.widget_sd_dialog_layout;
}
