/*
 * Holds seven layout ids set from the R.layout fields of the same names.
 */
package app.databinding2;

import com.guardExpert.commercialvision.R;

/**
 * Layout resource ids, aliasing R as ResourceIds does.
 */
public final class LayoutResources {
    public static final int album_horizontal_fragment = R.layout.album_horizontal_fragment;
    /**
     * This id, fragment_image_manager and both rv_item_album ids repeat LayoutIds of this package.
     * Both classes read the same R fields, so the copies always agree.
     */
    public static final int empty_footer = R.layout.empty_footer;
    public static final int fragment_image_manager = R.layout.fragment_image_manager;
    public static final int pager_item_picture = R.layout.pager_item_picture;
    public static final int pager_item_video = R.layout.pager_item_video;
    public static final int rv_item_album = R.layout.rv_item_album;
    public static final int rv_item_album_date = R.layout.rv_item_album_date;
}
