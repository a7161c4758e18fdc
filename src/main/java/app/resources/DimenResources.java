/*
 * Holds integer IDs for named dimension values, one public static final int per name, grouped by
 * name prefix, with no methods or state. Callers read a constant and pass its number wherever a
 * dimension is looked up by ID.
 */
package app.resources;

/* Resource IDs of dimension values. */
public final class DimenResources 
{
	/**
	 * Each field is a compile-time constant, so Java copies its value into any class that reads
	 * it, and changing a number here only reaches callers once they are recompiled.
	 */
	public static final int compat_button_inset_horizontal_material=2131099789;

	public static final int compat_button_inset_vertical_material=2131099790;

	public static final int compat_button_padding_horizontal_material=2131099791;

	public static final int compat_button_padding_vertical_material=2131099792;

	public static final int compat_control_corner_material=2131099793;

	public static final int compat_notification_large_icon_max_height=2131099794;

	public static final int compat_notification_large_icon_max_width=2131099795;

	/**
	 * The three fastscroll IDs follow one another without gaps, and so do the seven compat IDs
	 * above.
	 */
	public static final int fastscroll_default_thickness=2131100387;

	public static final int fastscroll_margin=2131100388;

	public static final int fastscroll_minimum_range=2131100389;

	/**
	 * These three IDs are also consecutive.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame=2131100398;

	public static final int item_touch_helper_swipe_escape_max_velocity=2131100399;

	public static final int item_touch_helper_swipe_escape_velocity=2131100400;

	/**
	 * The notification IDs run without gaps from here to the end of the class.
	 */
	public static final int notification_action_icon_size=2131100449;

	public static final int notification_action_text_size=2131100450;

	public static final int notification_big_circle_margin=2131100451;

	public static final int notification_content_margin_start=2131100452;

	public static final int notification_large_icon_height=2131100453;

	public static final int notification_large_icon_width=2131100454;

	public static final int notification_main_column_padding_top=2131100455;

	public static final int notification_media_narrow_margin=2131100456;

	public static final int notification_right_icon_size=2131100457;

	public static final int notification_right_side_padding_top=2131100458;

	public static final int notification_small_icon_background_padding=2131100459;

	public static final int notification_small_icon_size_as_large=2131100460;

	public static final int notification_subtext_size=2131100461;

	public static final int notification_top_pad=2131100462;

	public static final int notification_top_pad_large_text=2131100463;
}
