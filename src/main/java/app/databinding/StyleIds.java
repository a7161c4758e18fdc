package app.databinding;

import com.guardExpert.commercialvision.R;

/**
 * Style resource ids, aliasing R as ResourceIds does.
 */
public final class StyleIds {
    /**
     * Same int as R.style.RoundCornerDialog.
     */
    public static final int RoundCornerDialog = R.style.RoundCornerDialog;
}
