package hik.pm.widget.sweettoast;

import com.guardExpert.commercialvision.R;

/**
 * Id resource ids, aliasing R as ResourceIds does.
 */
public final class ToastIds {
    /**
     * Renaming or removing either view id must be matched here, or the build fails.
     */
    public static final int error_x = R.id.error_x;
    public static final int success_tick = R.id.success_tick;
}
