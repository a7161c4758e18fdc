package hik.pm.widget.sweetdialog;

import com.guardExpert.commercialvision.R;

/**
 * Anim resource ids of the sweet dialog, aliasing R.
 */
public final class AnimationResources {
    /**
     * Renaming or removing the anim resource must be matched here, or the build fails.
     */
    public static final int widget_sd_dialog_in = R.anim.widget_sd_dialog_in;
    public static final int widget_sd_dialog_out = R.anim.widget_sd_dialog_out;
}
