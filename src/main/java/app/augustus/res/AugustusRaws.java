package app.augustus.res;

import com.guardExpert.commercialvision.R;

/**
 * Raw resource ids, aliasing R as ResourceIds does.
 */
public final class AugustusRaws {
    /**
     * Same int as R.raw, so it opens with openRawResource like R's id.
     */
    public static final int widget_augustus_window_display_paizhao = R.raw.widget_augustus_window_display_paizhao;
}
