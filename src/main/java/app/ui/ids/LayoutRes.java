/*
 * Holds four layout ids set from the R.layout fields of the same names. dialog_downlaod keeps the
 * resource's spelling, since it must match R exactly.
 */
package app.ui.ids;

import com.guardExpert.commercialvision.R;

/**
 * Layout resource ids, aliasing R as ResourceIds does.
 */
public final class LayoutRes {
    public static final int dialog_common_single_text = R.layout.dialog_common_single_text;
    public static final int dialog_downlaod = R.layout.dialog_downlaod;
    public static final int dialog_upgrade = R.layout.dialog_upgrade;
    public static final int toast_error_view = R.layout.toast_error_view;
}
