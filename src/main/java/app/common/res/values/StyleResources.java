package app.common.res.values;

import com.guardExpert.commercialvision.R;

/**
 * Style resource ids, aliasing R as ResourceIds does.
 */
public final class StyleResources {
    /**
     * Same int as R.style.RoundCornerDialog; other packages alias this style too.
     */
    public static final int RoundCornerDialog = R.style.RoundCornerDialog;
}
