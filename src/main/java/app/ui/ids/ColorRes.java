/*
 * Holds integer identifiers for named color entries as public compile-time constants. The names
 * are in alphabetical order and the values rise in that same order, so no two fields share a
 * value. Java copies each such constant into every class that reads it, so a changed value reaches
 * those classes only after they are recompiled. Because the fields are constant expressions, they
 * can also serve as case labels in a switch and be compared with ==.
 */
package app.ui.ids;

/**
 * Has fields only and no methods; anything that resolves these numbers to actual colors lives
 * outside this class.
 */
public final class ColorRes {
	/**
	 * Entries with the abc_ prefix come first and take the lowest values, starting at 0x7f050000
	 * and rising by one per field up to abc_tint_switch_track at 0x7f050017.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f050000;
	public static final int abc_background_cache_hint_selector_material_light = 0x7f050001;
	public static final int abc_btn_colored_borderless_text_material = 0x7f050002;
	public static final int abc_btn_colored_text_material = 0x7f050003;
	public static final int abc_color_highlight_material = 0x7f050004;
	/**
	 * Each *_material_dark field is followed by its *_material_light partner, whose value is
	 * exactly one higher; for example abc_hint_foreground_material_dark is 0x7f050005 and the
	 * light one is 0x7f050006.
	 */
	public static final int abc_hint_foreground_material_dark = 0x7f050005;
	public static final int abc_hint_foreground_material_light = 0x7f050006;
	public static final int abc_input_method_navigation_guard = 0x7f050007;
	public static final int abc_primary_text_disable_only_material_dark = 0x7f050008;
	public static final int abc_primary_text_disable_only_material_light = 0x7f050009;
	public static final int abc_primary_text_material_dark = 0x7f05000a;
	public static final int abc_primary_text_material_light = 0x7f05000b;
	public static final int abc_search_url_text = 0x7f05000c;
	public static final int abc_search_url_text_normal = 0x7f05000d;
	public static final int abc_search_url_text_pressed = 0x7f05000e;
	public static final int abc_search_url_text_selected = 0x7f05000f;
	public static final int abc_secondary_text_material_dark = 0x7f050010;
	public static final int abc_secondary_text_material_light = 0x7f050011;
	public static final int abc_tint_btn_checkable = 0x7f050012;
	public static final int abc_tint_default = 0x7f050013;
	public static final int abc_tint_edittext = 0x7f050014;
	public static final int abc_tint_seek_thumb = 0x7f050015;
	public static final int abc_tint_spinner = 0x7f050016;
	public static final int abc_tint_switch_track = 0x7f050017;
	/**
	 * The values do not always rise by one: accent_material_light is 0x7f05001a but alarm_red_text
	 * is 0x7f05001c, so code must not work out one constant from another by adding an offset.
	 */
	public static final int about_text_color = 0x7f050018;
	public static final int accent_material_dark = 0x7f050019;
	public static final int accent_material_light = 0x7f05001a;
	public static final int alarm_red_text = 0x7f05001c;
	public static final int album_text_color = 0x7f05001d;
	public static final int background_floating_material_dark = 0x7f05001e;
	public static final int background_floating_material_light = 0x7f05001f;
	public static final int background_material_dark = 0x7f050020;
	public static final int background_material_light = 0x7f050021;
	public static final int black = 0x7f050022;
	public static final int box_temp_background = 0x7f050023;
	public static final int bright_foreground_disabled_material_dark = 0x7f050024;
	public static final int bright_foreground_disabled_material_light = 0x7f050025;
	public static final int bright_foreground_inverse_material_dark = 0x7f050026;
	public static final int bright_foreground_inverse_material_light = 0x7f050027;
	/**
	 * The dark/light step still holds here, 0x7f050028 to 0x7f050029, even though the plain names
	 * sit after their disabled and inverse variants in alphabetical order.
	 */
	public static final int bright_foreground_material_dark = 0x7f050028;
	public static final int bright_foreground_material_light = 0x7f050029;
	public static final int build_version_text_color = 0x7f05002b;
	public static final int button_material_dark = 0x7f05002c;
	public static final int button_material_light = 0x7f05002d;
	public static final int card_bg_color = 0x7f05002e;
	public static final int card_foreground_bg_color = 0x7f05002f;
	/**
	 * Mixed-case names such as colorCommonDarkBlue are placed by plain string order among the
	 * lowercase names, between card_foreground_bg_color and default_ripple_color.
	 */
	public static final int colorCommonDarkBlue = 0x7f050035;
	public static final int colorCommonGreen = 0x7f050036;
	public static final int colorCommonLightBlue = 0x7f050037;
	/**
	 * The four confirm fields are separate consecutive values from 0x7f050038 to 0x7f05003b, so
	 * picking a variant means naming the exact field.
	 */
	public static final int colorConfirm = 0x7f050038;
	public static final int colorConfirmEnd = 0x7f050039;
	public static final int colorConfirmEndTvision = 0x7f05003a;
	public static final int colorConfirmTvision = 0x7f05003b;
	public static final int colorPrimaryGray = 0x7f05003e;
	public static final int colorPrimaryWhiteGray = 0x7f05003f;
	/**
	 * Each ripple field (default, fail, flavor, result, success and the two material ones) has its
	 * own value; none is an alias of another.
	 */
	public static final int default_ripple_color = 0x7f050042;
	public static final int default_tip_color = 0x7f050043;
	public static final int device_card_color = 0x7f050051;
	public static final int device_not_found_color = 0x7f050052;
	public static final int device_not_found_color_title = 0x7f050053;
	public static final int dim_foreground_disabled_material_dark = 0x7f050054;
	public static final int dim_foreground_disabled_material_light = 0x7f050055;
	public static final int dim_foreground_material_dark = 0x7f050056;
	public static final int dim_foreground_material_light = 0x7f050057;
	public static final int disable_text_color = 0x7f050059;
	public static final int divider_color = 0x7f05005a;
	public static final int error_color_material_dark = 0x7f05005c;
	public static final int error_color_material_light = 0x7f05005d;
	public static final int fail_ripple_color = 0x7f05005e;
	public static final int flavor_about_app_name_color = 0x7f05005f;
	public static final int flavor_back_button_tint = 0x7f050060;
	/**
	 * The flavor_ fields are separate from their unprefixed namesakes; for instance
	 * flavor_card_foreground_bg_color is 0x7f050061 while card_foreground_bg_color is 0x7f05002f.
	 */
	public static final int flavor_card_foreground_bg_color = 0x7f050061;
	public static final int flavor_image_icon_normal = 0x7f050062;
	public static final int flavor_image_icon_selected = 0x7f050063;
	public static final int flavor_image_manager_background = 0x7f050064;
	public static final int flavor_image_manager_bottom = 0x7f050065;
	public static final int flavor_image_manager_horizontal_bottom = 0x7f050066;
	public static final int flavor_image_manager_section = 0x7f050067;
	public static final int flavor_ripple_color = 0x7f050068;
	public static final int flavor_seachbottom_text_color = 0x7f050069;
	public static final int flavor_title_bar_color = 0x7f05006a;
	public static final int flavor_title_bar_text_color = 0x7f05006b;
	public static final int foreground_material_dark = 0x7f05006c;
	public static final int foreground_material_light = 0x7f05006d;
	public static final int gray_light = 0x7f05006f;
	public static final int half_transparent = 0x7f050070;
	public static final int highlighted_text_material_dark = 0x7f050071;
	public static final int highlighted_text_material_light = 0x7f050072;
	public static final int hikvision_text_color = 0x7f050073;
	public static final int image_manager_bottom_icon_tint = 0x7f050075;
	public static final int light_gray = 0x7f050076;
	public static final int light_white = 0x7f050077;
	public static final int loading_bg_color = 0x7f050078;
	public static final int main_content_color = 0x7f050079;
	public static final int main_red_color = 0x7f05007a;
	public static final int manual_login_confirm_btn_bg = 0x7f05007b;
	public static final int material_blue_grey_800 = 0x7f05007c;
	public static final int material_blue_grey_900 = 0x7f05007d;
	public static final int material_blue_grey_950 = 0x7f05007e;
	public static final int material_deep_teal_200 = 0x7f05007f;
	public static final int material_deep_teal_500 = 0x7f050080;
	public static final int material_grey_100 = 0x7f050081;
	public static final int material_grey_300 = 0x7f050082;
	/**
	 * Order follows the name string, not the number in the suffix: material_grey_50 at 0x7f050083
	 * comes after material_grey_300 at 0x7f050082, so these values do not rise with the shade
	 * number.
	 */
	public static final int material_grey_50 = 0x7f050083;
	public static final int material_grey_600 = 0x7f050084;
	public static final int material_grey_800 = 0x7f050085;
	public static final int material_grey_850 = 0x7f050086;
	public static final int material_grey_900 = 0x7f050087;
	/**
	 * Values jump from 0x7f050087 to 0x7f0500a3 here, which again shows the values are not one
	 * contiguous run.
	 */
	public static final int notification_action_color_filter = 0x7f0500a3;
	public static final int notification_icon_bg_color = 0x7f0500a4;
	public static final int notification_material_background_media_default_color = 0x7f0500a5;
	public static final int online_del_text_bg = 0x7f0500a6;
	public static final int online_fragment_bottom_bg = 0x7f0500a7;
	public static final int point_text_color = 0x7f0500a8;
	public static final int primary_dark_material_dark = 0x7f0500a9;
	public static final int primary_dark_material_light = 0x7f0500aa;
	public static final int primary_material_dark = 0x7f0500ab;
	public static final int primary_material_light = 0x7f0500ac;
	public static final int primary_text_default_material_dark = 0x7f0500ad;
	public static final int primary_text_default_material_light = 0x7f0500ae;
	/**
	 * The dark-to-light step can carry over a hex digit, as here: 0x7f0500af is followed by
	 * 0x7f0500b0.
	 */
	public static final int primary_text_disabled_material_dark = 0x7f0500af;
	public static final int primary_text_disabled_material_light = 0x7f0500b0;
	/**
	 * The four psw_level_ fields hold consecutive values from 0x7f0500b1 to 0x7f0500b4, in
	 * alphabetical order of gray, green, red, yellow.
	 */
	public static final int psw_level_gray = 0x7f0500b1;
	public static final int psw_level_green = 0x7f0500b2;
	public static final int psw_level_red = 0x7f0500b3;
	public static final int psw_level_yellow = 0x7f0500b4;
	public static final int result_ripple_color = 0x7f0500b5;
	public static final int ripple_material_dark = 0x7f0500b6;
	public static final int ripple_material_light = 0x7f0500b7;
	public static final int search_failed_bg_color = 0x7f0500b8;
	public static final int secondary_seek_bar_color = 0x7f0500b9;
	public static final int secondary_text_default_material_dark = 0x7f0500ba;
	public static final int secondary_text_default_material_light = 0x7f0500bb;
	public static final int secondary_text_disabled_material_dark = 0x7f0500bc;
	public static final int secondary_text_disabled_material_light = 0x7f0500bd;
	public static final int selected_point_text_color = 0x7f0500c0;
	public static final int storage_background_tint = 0x7f0500c5;
	public static final int storage_red_text = 0x7f0500c6;
	public static final int success_ripple_color = 0x7f0500c7;
	/**
	 * The switch thumb fields come in three dark/light pairs (disabled, plain and normal), each
	 * pair one apart.
	 */
	public static final int switch_thumb_disabled_material_dark = 0x7f0500c8;
	public static final int switch_thumb_disabled_material_light = 0x7f0500c9;
	public static final int switch_thumb_material_dark = 0x7f0500ca;
	public static final int switch_thumb_material_light = 0x7f0500cb;
	public static final int switch_thumb_normal_material_dark = 0x7f0500cc;
	public static final int switch_thumb_normal_material_light = 0x7f0500cd;
	public static final int tab_divider_color = 0x7f0500ce;
	public static final int textColor = 0x7f0500cf;
	public static final int thumb_color = 0x7f0500d0;
	public static final int tooltip_background_dark = 0x7f0500d1;
	public static final int tooltip_background_light = 0x7f0500d2;
	public static final int top_bar_color = 0x7f0500d3;
	public static final int tvisionTopBarColor = 0x7f0500d5;
	public static final int update_version_text_color = 0x7f0500d6;
	public static final int version_update_text_color = 0x7f0500d7;
	public static final int video_text_color = 0x7f0500d8;
	public static final int white = 0x7f0500d9;
	/**
	 * Each widget_sd_*_btn_bg_color field is directly followed by its _pressed_color partner at a
	 * value one higher, for example blue at 0x7f0500dc and pressed blue at 0x7f0500dd.
	 */
	public static final int widget_sd_blue_btn_bg_color = 0x7f0500dc;
	public static final int widget_sd_blue_btn_bg_pressed_color = 0x7f0500dd;
	public static final int widget_sd_btn_bg_color = 0x7f0500de;
	public static final int widget_sd_btn_bg_pressed_color = 0x7f0500df;
	public static final int widget_sd_btn_divider_color = 0x7f0500e0;
	public static final int widget_sd_btn_text_highlight_color = 0x7f0500e1;
	public static final int widget_sd_btn_text_highlight_disable_color = 0x7f0500e2;
	public static final int widget_sd_btn_text_normal_color = 0x7f0500e3;
	public static final int widget_sd_btn_text_normal_disable_color = 0x7f0500e4;
	public static final int widget_sd_button_text_hightlight = 0x7f0500e5;
	public static final int widget_sd_button_text_normal = 0x7f0500e6;
	public static final int widget_sd_content_text_color = 0x7f0500e7;
	public static final int widget_sd_dialog_bg_color = 0x7f0500e8;
	/**
	 * The widget_sd_ stroke fields (error, success, trans_success, warning) have counterparts
	 * under widget_st_ with different values, so the two groups cannot be swapped by value.
	 */
	public static final int widget_sd_error_stroke_color = 0x7f0500e9;
	public static final int widget_sd_gray_btn_bg_color = 0x7f0500ea;
	public static final int widget_sd_gray_btn_bg_pressed_color = 0x7f0500eb;
	public static final int widget_sd_material_blue_grey_80 = 0x7f0500ec;
	public static final int widget_sd_material_blue_grey_90 = 0x7f0500ed;
	public static final int widget_sd_material_blue_grey_95 = 0x7f0500ee;
	public static final int widget_sd_material_deep_teal_20 = 0x7f0500ef;
	public static final int widget_sd_material_deep_teal_50 = 0x7f0500f0;
	public static final int widget_sd_red_btn_bg_color = 0x7f0500f1;
	public static final int widget_sd_red_btn_bg_pressed_color = 0x7f0500f2;
	public static final int widget_sd_success_stroke_color = 0x7f0500f3;
	public static final int widget_sd_title_text_color = 0x7f0500f4;
	public static final int widget_sd_trans_success_stroke_color = 0x7f0500f5;
	public static final int widget_sd_warning_stroke_color = 0x7f0500f6;
	/**
	 * The widget_st_ fields form the second widget group and run from 0x7f0500f7 to 0x7f0500fd.
	 */
	public static final int widget_st_default_bg_color = 0x7f0500f7;
	public static final int widget_st_error_stroke_color = 0x7f0500f8;
	public static final int widget_st_material_progress_bar_color = 0x7f0500f9;
	public static final int widget_st_success_stroke_color = 0x7f0500fa;
	public static final int widget_st_text_color = 0x7f0500fb;
	public static final int widget_st_trans_success_stroke_color = 0x7f0500fc;
	public static final int widget_st_warning_stroke_color = 0x7f0500fd;
	/**
	 * The yyrj_ fields reuse names from earlier entries, such as colorConfirm, white and
	 * gray_light, but hold values of their own, so code that reads one of them does not pick up
	 * the other.
	 */
	public static final int yyrj_ui_colorConfirm = 0x7f050124;
	public static final int yyrj_ui_default_tip_color = 0x7f050125;
	public static final int yyrj_ui_loading_bg_color = 0x7f050126;
	public static final int yyrj_ui_storage_background_tint = 0x7f050127;
	public static final int yyrj_ui_white = 0x7f050128;
	public static final int yyrj_uicommon_default_tip_color = 0x7f050129;
	/**
	 * This field holds the highest value in the class, 0x7f05012a.
	 */
	public static final int yyrj_uicommon_gray_light = 0x7f05012a;
}
