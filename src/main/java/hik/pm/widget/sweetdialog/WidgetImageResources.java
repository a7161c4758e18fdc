/*
 * Holds the drawable id that SweetDialog loads as its default image, used until setImage supplies
 * a non-null drawable.
 */
package hik.pm.widget.sweetdialog;

/**
 * 图片资源ID的常量类
 */

public final class WidgetImageResources {
    public static final int widget_sd_default_image = R.mipmap.widget_sd_default_image;
}
