package hik.pm.widget.sweettoast;

import com.guardExpert.commercialvision.R;

/**
 * Anim resource ids, aliasing R as ResourceIds does.
 */
public final class AnimRes {
    /**
     * Renaming or removing an anim resource must be matched here, or the build fails.
     */
    public static final int widget_st_error_center_in = R.anim.widget_st_error_center_in;
    public static final int widget_st_success_center_roate = R.anim.widget_st_success_center_roate;
}
