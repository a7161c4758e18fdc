/*
 * Declares only compile-time int constants, one per named color entry, with no methods, fields of
 * other kinds or state, so other code simply reads them by name. Each field is a static final int
 * set from a literal, so javac copies the value into every class that uses it instead of reading
 * it here at run time, and a changed value reaches callers only after they are recompiled as well.
 * Read down the listing, the values rise strictly, so no two names share an ID, but the step is
 * not always one because some values are skipped. The values follow the ASCII text order of the
 * names, which keeps families with a shared prefix, and dark and light twins of one name, next to
 * each other.
 */
package app.databinding;

/**
 * A class containing the Color resource IDs in the application package.
 */
public final class ColorIds {
  /**
   * Lowest value in the listing, since every later field is larger; its _light twin on the next
   * line shows the usual step of one, 2131034112 + 1 = 2131034113.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131034112;
  /**
   * Because these are constant variables, any of them can serve as a case label in a switch on a
   * color ID, and because every value here differs from every other, two of them in one switch
   * never collide as duplicate labels.
   */
  public static final int abc_background_cache_hint_selector_material_light = 2131034113;
  public static final int abc_btn_colored_borderless_text_material = 2131034114;
  public static final int abc_btn_colored_text_material = 2131034115;
  public static final int abc_color_highlight_material = 2131034116;
  public static final int abc_hint_foreground_material_dark = 2131034117;
  public static final int abc_hint_foreground_material_light = 2131034118;
  public static final int abc_input_method_navigation_guard = 2131034119;
  public static final int abc_primary_text_disable_only_material_dark = 2131034120;
  public static final int abc_primary_text_disable_only_material_light = 2131034121;
  public static final int abc_primary_text_material_dark = 2131034122;
  public static final int abc_primary_text_material_light = 2131034123;
  /**
   * The four abc_search_url_text entries run from 2131034124 to 2131034127 in text order: the bare
   * name comes first because a name that is a prefix of another sorts before it, then _normal,
   * _pressed and _selected.
   */
  public static final int abc_search_url_text = 2131034124;
  public static final int abc_search_url_text_normal = 2131034125;
  public static final int abc_search_url_text_pressed = 2131034126;
  public static final int abc_search_url_text_selected = 2131034127;
  public static final int abc_secondary_text_material_dark = 2131034128;
  public static final int abc_secondary_text_material_light = 2131034129;
  public static final int abc_tint_btn_checkable = 2131034130;
  public static final int abc_tint_default = 2131034131;
  public static final int abc_tint_edittext = 2131034132;
  public static final int abc_tint_seek_thumb = 2131034133;
  public static final int abc_tint_spinner = 2131034134;
  public static final int abc_tint_switch_track = 2131034135;
  public static final int about_text_color = 2131034136;
  public static final int accent_material_dark = 2131034137;
  public static final int accent_material_light = 2131034138;
  public static final int alarm_message_title = 2131034139;
  public static final int alarm_red_text = 2131034140;
  public static final int album_text_color = 2131034141;
  public static final int background_floating_material_dark = 2131034142;
  public static final int background_floating_material_light = 2131034143;
  public static final int background_material_dark = 2131034144;
  public static final int background_material_light = 2131034145;
  public static final int black = 2131034146;
  public static final int box_temp_background = 2131034147;
  public static final int bright_foreground_disabled_material_dark = 2131034148;
  public static final int bright_foreground_disabled_material_light = 2131034149;
  public static final int bright_foreground_inverse_material_dark = 2131034150;
  public static final int bright_foreground_inverse_material_light = 2131034151;
  public static final int bright_foreground_material_dark = 2131034152;
  public static final int bright_foreground_material_light = 2131034153;
  public static final int bubble_black_bg = 2131034154;
  public static final int build_version_text_color = 2131034155;
  public static final int button_material_dark = 2131034156;
  public static final int button_material_light = 2131034157;
  public static final int card_bg_color = 2131034158;
  public static final int card_foreground_bg_color = 2131034159;
  public static final int cardview_dark_background = 2131034160;
  public static final int cardview_light_background = 2131034161;
  public static final int cardview_shadow_end_color = 2131034162;
  public static final int cardview_shadow_start_color = 2131034163;
  /**
   * Capital letters sort before small ones in this order, so colorAccent (2131034164) precedes
   * colorCommonDarkBlue (2131034165), and the whole camelCase color block sits between
   * cardview_shadow_start_color (2131034163) and contrast_mode_selector.
   */
  public static final int colorAccent = 2131034164;
  public static final int colorCommonDarkBlue = 2131034165;
  public static final int colorCommonGreen = 2131034166;
  public static final int colorCommonLightBlue = 2131034167;
  public static final int colorConfirm = 2131034168;
  public static final int colorConfirmEnd = 2131034169;
  public static final int colorConfirmEndTvision = 2131034170;
  public static final int colorConfirmTvision = 2131034171;
  public static final int colorPrimary = 2131034172;
  public static final int colorPrimaryDark = 2131034173;
  public static final int colorPrimaryGray = 2131034174;
  public static final int colorPrimaryWhiteGray = 2131034175;
  /**
   * One value is skipped here: colorPrimaryWhiteGray above is 2131034175 and this is 2131034177,
   * so no field holds 2131034176, and an ID cannot be found by adding one to its neighbour.
   */
  public static final int contrast_mode_selector = 2131034177;
  public static final int default_ripple_color = 2131034178;
  public static final int default_tip_color = 2131034179;
  public static final int design_bottom_navigation_shadow_color = 2131034180;
  public static final int design_default_color_primary = 2131034181;
  public static final int design_default_color_primary_dark = 2131034182;
  public static final int design_error = 2131034183;
  public static final int design_fab_shadow_end_color = 2131034184;
  public static final int design_fab_shadow_mid_color = 2131034185;
  public static final int design_fab_shadow_start_color = 2131034186;
  public static final int design_fab_stroke_end_inner_color = 2131034187;
  public static final int design_fab_stroke_end_outer_color = 2131034188;
  public static final int design_fab_stroke_top_inner_color = 2131034189;
  public static final int design_fab_stroke_top_outer_color = 2131034190;
  public static final int design_snackbar_background_color = 2131034191;
  public static final int design_tint_password_toggle = 2131034192;
  public static final int device_card_color = 2131034193;
  public static final int device_not_found_color = 2131034194;
  public static final int device_not_found_color_title = 2131034195;
  public static final int dim_foreground_disabled_material_dark = 2131034196;
  public static final int dim_foreground_disabled_material_light = 2131034197;
  public static final int dim_foreground_material_dark = 2131034198;
  public static final int dim_foreground_material_light = 2131034199;
  /**
   * Another single skip: dim_foreground_material_light is 2131034199, so 2131034200 belongs to no
   * field here.
   */
  public static final int disable_text_color = 2131034201;
  public static final int divider_color = 2131034202;
  /**
   * Skips 2131034203, the value between divider_color (2131034202) and this one.
   */
  public static final int error_color_material_dark = 2131034204;
  public static final int error_color_material_light = 2131034205;
  public static final int fail_ripple_color = 2131034206;
  public static final int flavor_about_app_name_color = 2131034207;
  public static final int flavor_back_button_tint = 2131034208;
  public static final int flavor_card_foreground_bg_color = 2131034209;
  public static final int flavor_image_icon_normal = 2131034210;
  public static final int flavor_image_icon_selected = 2131034211;
  public static final int flavor_image_manager_background = 2131034212;
  public static final int flavor_image_manager_bottom = 2131034213;
  public static final int flavor_image_manager_horizontal_bottom = 2131034214;
  public static final int flavor_image_manager_section = 2131034215;
  public static final int flavor_ripple_color = 2131034216;
  public static final int flavor_seachbottom_text_color = 2131034217;
  public static final int flavor_title_bar_color = 2131034218;
  public static final int flavor_title_bar_text_color = 2131034219;
  public static final int foreground_material_dark = 2131034220;
  public static final int foreground_material_light = 2131034221;
  public static final int function_menu_action_btn_selector = 2131034222;
  public static final int gray_light = 2131034223;
  public static final int half_transparent = 2131034224;
  public static final int highlighted_text_material_dark = 2131034225;
  public static final int highlighted_text_material_light = 2131034226;
  public static final int hikvision_text_color = 2131034227;
  /**
   * Skips 2131034228; the entry above ends at 2131034227.
   */
  public static final int image_manager_bottom_icon_tint = 2131034229;
  public static final int light_gray = 2131034230;
  public static final int light_white = 2131034231;
  public static final int loading_bg_color = 2131034232;
  public static final int main_content_color = 2131034233;
  public static final int main_red_color = 2131034234;
  public static final int manual_login_confirm_btn_bg = 2131034235;
  public static final int material_blue_grey_800 = 2131034236;
  public static final int material_blue_grey_900 = 2131034237;
  public static final int material_blue_grey_950 = 2131034238;
  public static final int material_deep_teal_200 = 2131034239;
  public static final int material_deep_teal_500 = 2131034240;
  public static final int material_grey_100 = 2131034241;
  public static final int material_grey_300 = 2131034242;
  /**
   * Numbers in names are ordered as text, not as numbers: material_grey_300 is 2131034242 and
   * material_grey_50 comes after it as 2131034243, because the character 3 sorts before 5, and
   * material_grey_600 follows at 2131034244.
   */
  public static final int material_grey_50 = 2131034243;
  public static final int material_grey_600 = 2131034244;
  public static final int material_grey_800 = 2131034245;
  public static final int material_grey_850 = 2131034246;
  public static final int material_grey_900 = 2131034247;
  public static final int message_unread_circle = 2131034248;
  public static final int mtrl_bottom_nav_colored_item_tint = 2131034249;
  public static final int mtrl_bottom_nav_item_tint = 2131034250;
  public static final int mtrl_btn_bg_color_disabled = 2131034251;
  public static final int mtrl_btn_bg_color_selector = 2131034252;
  public static final int mtrl_btn_ripple_color = 2131034253;
  public static final int mtrl_btn_stroke_color_selector = 2131034254;
  public static final int mtrl_btn_text_btn_ripple_color = 2131034255;
  public static final int mtrl_btn_text_color_disabled = 2131034256;
  public static final int mtrl_btn_text_color_selector = 2131034257;
  public static final int mtrl_btn_transparent_bg_color = 2131034258;
  public static final int mtrl_chip_background_color = 2131034259;
  public static final int mtrl_chip_close_icon_tint = 2131034260;
  public static final int mtrl_chip_ripple_color = 2131034261;
  public static final int mtrl_chip_text_color = 2131034262;
  public static final int mtrl_fab_ripple_color = 2131034263;
  public static final int mtrl_scrim_color = 2131034264;
  public static final int mtrl_tabs_colored_ripple_color = 2131034265;
  public static final int mtrl_tabs_icon_color_selector = 2131034266;
  public static final int mtrl_tabs_icon_color_selector_colored = 2131034267;
  public static final int mtrl_tabs_legacy_text_color_selector = 2131034268;
  public static final int mtrl_tabs_ripple_color = 2131034269;
  /**
   * An underscore sorts before a small letter, so mtrl_text_btn_text_color_selector (2131034270)
   * comes just before every mtrl_textinput_ entry, which begins at 2131034271.
   */
  public static final int mtrl_text_btn_text_color_selector = 2131034270;
  public static final int mtrl_textinput_default_box_stroke_color = 2131034271;
  public static final int mtrl_textinput_disabled_color = 2131034272;
  public static final int mtrl_textinput_filled_box_default_background_color = 2131034273;
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131034274;
  public static final int notification_action_color_filter = 2131034275;
  public static final int notification_icon_bg_color = 2131034276;
  public static final int notification_material_background_media_default_color = 2131034277;
  public static final int online_del_text_bg = 2131034278;
  public static final int online_fragment_bottom_bg = 2131034279;
  public static final int point_text_color = 2131034280;
  public static final int primary_dark_material_dark = 2131034281;
  public static final int primary_dark_material_light = 2131034282;
  public static final int primary_material_dark = 2131034283;
  public static final int primary_material_light = 2131034284;
  public static final int primary_text_default_material_dark = 2131034285;
  public static final int primary_text_default_material_light = 2131034286;
  public static final int primary_text_disabled_material_dark = 2131034287;
  public static final int primary_text_disabled_material_light = 2131034288;
  /**
   * The four psw_level entries take consecutive values 2131034289 to 2131034292 in the text order
   * of their suffixes gray, green, red, yellow.
   */
  public static final int psw_level_gray = 2131034289;
  public static final int psw_level_green = 2131034290;
  public static final int psw_level_red = 2131034291;
  public static final int psw_level_yellow = 2131034292;
  public static final int result_ripple_color = 2131034293;
  public static final int ripple_material_dark = 2131034294;
  public static final int ripple_material_light = 2131034295;
  public static final int search_failed_bg_color = 2131034296;
  public static final int secondary_seek_bar_color = 2131034297;
  public static final int secondary_text_default_material_dark = 2131034298;
  public static final int secondary_text_default_material_light = 2131034299;
  public static final int secondary_text_disabled_material_dark = 2131034300;
  public static final int secondary_text_disabled_material_light = 2131034301;
  /**
   * Two values are skipped before this one: secondary_text_disabled_material_light is 2131034301,
   * so 2131034302 and 2131034303 have no field here.
   */
  public static final int selected_point_text_color = 2131034304;
  /**
   * Four more are skipped, 2131034305 to 2131034308, between selected_point_text_color and this
   * entry.
   */
  public static final int storage_background_tint = 2131034309;
  public static final int storage_red_text = 2131034310;
  public static final int success_ripple_color = 2131034311;
  public static final int switch_thumb_disabled_material_dark = 2131034312;
  public static final int switch_thumb_disabled_material_light = 2131034313;
  public static final int switch_thumb_material_dark = 2131034314;
  public static final int switch_thumb_material_light = 2131034315;
  public static final int switch_thumb_normal_material_dark = 2131034316;
  public static final int switch_thumb_normal_material_light = 2131034317;
  public static final int tab_divider_color = 2131034318;
  /**
   * The capital C in textColor falls after the shared letters t, e, x, t, so this entry still
   * lands after tab_divider_color and before thumb_color, at 2131034319.
   */
  public static final int textColor = 2131034319;
  public static final int thumb_color = 2131034320;
  public static final int tooltip_background_dark = 2131034321;
  public static final int tooltip_background_light = 2131034322;
  public static final int top_bar_color = 2131034323;
  public static final int top_bar_color_transparent = 2131034324;
  public static final int tvisionTopBarColor = 2131034325;
  public static final int update_version_text_color = 2131034326;
  public static final int version_update_text_color = 2131034327;
  public static final int video_text_color = 2131034328;
  public static final int white = 2131034329;
  public static final int widget_pi_skate_bright_color = 2131034330;
  public static final int widget_pi_skate_dark_color = 2131034331;
  public static final int widget_sd_blue_btn_bg_color = 2131034332;
  public static final int widget_sd_blue_btn_bg_pressed_color = 2131034333;
  public static final int widget_sd_btn_bg_color = 2131034334;
  public static final int widget_sd_btn_bg_pressed_color = 2131034335;
  public static final int widget_sd_btn_divider_color = 2131034336;
  public static final int widget_sd_btn_text_highlight_color = 2131034337;
  public static final int widget_sd_btn_text_highlight_disable_color = 2131034338;
  public static final int widget_sd_btn_text_normal_color = 2131034339;
  public static final int widget_sd_btn_text_normal_disable_color = 2131034340;
  /**
   * widget_sd_button_ names follow every widget_sd_btn_ name, because btn and but first differ at
   * the third letter and n sorts before u; this entry is 2131034341, just after
   * widget_sd_btn_text_normal_disable_color at 2131034340.
   */
  public static final int widget_sd_button_text_hightlight = 2131034341;
  public static final int widget_sd_button_text_normal = 2131034342;
  public static final int widget_sd_content_text_color = 2131034343;
  public static final int widget_sd_dialog_bg_color = 2131034344;
  public static final int widget_sd_error_stroke_color = 2131034345;
  public static final int widget_sd_gray_btn_bg_color = 2131034346;
  public static final int widget_sd_gray_btn_bg_pressed_color = 2131034347;
  /**
   * These widget_sd_material_ entries are separate IDs from the material_blue_grey_ and
   * material_deep_teal_ entries above, so a similar suffix says nothing about equal values;
   * 2131034348 here differs from material_blue_grey_800 at 2131034236.
   */
  public static final int widget_sd_material_blue_grey_80 = 2131034348;
  public static final int widget_sd_material_blue_grey_90 = 2131034349;
  public static final int widget_sd_material_blue_grey_95 = 2131034350;
  public static final int widget_sd_material_deep_teal_20 = 2131034351;
  public static final int widget_sd_material_deep_teal_50 = 2131034352;
  public static final int widget_sd_red_btn_bg_color = 2131034353;
  public static final int widget_sd_red_btn_bg_pressed_color = 2131034354;
  public static final int widget_sd_success_stroke_color = 2131034355;
  public static final int widget_sd_title_text_color = 2131034356;
  public static final int widget_sd_trans_success_stroke_color = 2131034357;
  public static final int widget_sd_warning_stroke_color = 2131034358;
  /**
   * The widget_st_ family starts right after the last widget_sd_ entry, at 2131034359, because d
   * sorts before t.
   */
  public static final int widget_st_default_bg_color = 2131034359;
  public static final int widget_st_error_stroke_color = 2131034360;
  public static final int widget_st_material_progress_bar_color = 2131034361;
  public static final int widget_st_success_stroke_color = 2131034362;
  public static final int widget_st_text_color = 2131034363;
  public static final int widget_st_trans_success_stroke_color = 2131034364;
  public static final int widget_st_warning_stroke_color = 2131034365;
  public static final int window_bg = 2131034366;
  public static final int window_divider_color = 2131034367;
  public static final int window_frame_replaced_color = 2131034368;
  public static final int window_frame_selected_color = 2131034369;
  public static final int window_group_bg = 2131034370;
  public static final int window_osd_selected_bg = 2131034371;
  public static final int window_osd_selected_text_bg = 2131034372;
  public static final int window_osd_text = 2131034373;
  public static final int window_osd_unselected_bg = 2131034374;
  public static final int window_osd_unselected_text_bg = 2131034375;
  public static final int window_selected_bg = 2131034376;
  public static final int window_unselected_bg = 2131034377;
  /**
   * The largest skip in the listing: window_unselected_bg is 2131034377 and this entry is
   * 2131034398, so the twenty values 2131034378 to 2131034397 have no field here.
   */
  public static final int yyrj_offlinethermal_white_bg = 2131034398;
  /**
   * Five values, 2131034399 to 2131034403, are skipped between yyrj_offlinethermal_white_bg and
   * this entry.
   */
  public static final int yyrj_ui_colorConfirm = 2131034404;
  public static final int yyrj_ui_default_tip_color = 2131034405;
  public static final int yyrj_ui_loading_bg_color = 2131034406;
  public static final int yyrj_ui_storage_background_tint = 2131034407;
  public static final int yyrj_ui_white = 2131034408;
  /**
   * yyrj_uicommon_ entries follow all yyrj_ui_ entries because the underscore after ui sorts
   * before the letter c.
   */
  public static final int yyrj_uicommon_default_tip_color = 2131034409;
  /**
   * Highest value in the listing, 2131034410; any value above it has no field here.
   */
  public static final int yyrj_uicommon_gray_light = 2131034410;
}
