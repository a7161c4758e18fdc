package hik.pm.widget.sweettoast;

import com.guardExpert.commercialvision.R;

/**
 * Layout resource ids, aliasing R as ResourceIds does.
 */
public final class ToastLayouts {
    /**
     * Renaming or removing either layout must be matched here, or the build fails.
     */
    public static final int widget_st_error_frame = R.layout.widget_st_error_frame;
    public static final int widget_st_success_frame = R.layout.widget_st_success_frame;
}
