package app.ui.ids;

import com.guardExpert.commercialvision.R;

/**
 * Layout resource ids, aliasing R as ResourceIds does.
 */
public final class ToastLayouts {
    /**
     * Same int as R.layout.custom_toast.
     */
    public static final int custom_toast = R.layout.custom_toast;
}
