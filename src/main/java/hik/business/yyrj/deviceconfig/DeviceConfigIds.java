/*
 * Holds named int identifiers as public static final fields, one per name, for lookup through the
 * class name, with no methods or instance state. Most fields get their value in their declaration.
 * A few are declared blank and filled by the static initializer at the end. Across the class,
 * values rise strictly in the same order as the field names sort by character code, so no two
 * fields share a value.
 */
package hik.business.yyrj.deviceconfig;

/**
 * The class is final and every member is static, so nothing here changes per instance and no
 * subclass can add or hide names.
 */
public final class DeviceConfigIds {
  /**
   * A field with its value written in the declaration is a compile-time constant, so the Java
   * compiler copies the number into every class that reads it. Changing a value here therefore
   * only reaches callers that are recompiled as well.
   */
  public static final int accessibility_action_clickable_span = 2131230733;

  /**
   * The 32 accessibility_custom_action fields, suffixes 0 through 31, are ordered by the suffix as
   * text, not as a number. For example, _1 is 2131230735 and _10 is 2131230736, directly after it.
   */
  public static final int accessibility_custom_action_0 = 2131230734;

  public static final int accessibility_custom_action_1 = 2131230735;

  public static final int accessibility_custom_action_10 = 2131230736;

  public static final int accessibility_custom_action_11 = 2131230737;

  public static final int accessibility_custom_action_12 = 2131230738;

  public static final int accessibility_custom_action_13 = 2131230739;

  public static final int accessibility_custom_action_14 = 2131230740;

  public static final int accessibility_custom_action_15 = 2131230741;

  public static final int accessibility_custom_action_16 = 2131230742;

  public static final int accessibility_custom_action_17 = 2131230743;

  public static final int accessibility_custom_action_18 = 2131230744;

  public static final int accessibility_custom_action_19 = 2131230745;

  /**
   * Because the suffixes sort as text, _2 comes right after _19. It holds 2131230746, one above
   * _19's 2131230745, not one above _1.
   */
  public static final int accessibility_custom_action_2 = 2131230746;

  public static final int accessibility_custom_action_20 = 2131230747;

  public static final int accessibility_custom_action_21 = 2131230748;

  public static final int accessibility_custom_action_22 = 2131230749;

  public static final int accessibility_custom_action_23 = 2131230750;

  public static final int accessibility_custom_action_24 = 2131230751;

  public static final int accessibility_custom_action_25 = 2131230752;

  public static final int accessibility_custom_action_26 = 2131230753;

  public static final int accessibility_custom_action_27 = 2131230754;

  public static final int accessibility_custom_action_28 = 2131230755;

  public static final int accessibility_custom_action_29 = 2131230756;

  public static final int accessibility_custom_action_3 = 2131230757;

  public static final int accessibility_custom_action_30 = 2131230758;

  public static final int accessibility_custom_action_31 = 2131230759;

  public static final int accessibility_custom_action_4 = 2131230760;

  public static final int accessibility_custom_action_5 = 2131230761;

  public static final int accessibility_custom_action_6 = 2131230762;

  public static final int accessibility_custom_action_7 = 2131230763;

  public static final int accessibility_custom_action_8 = 2131230764;

  public static final int accessibility_custom_action_9 = 2131230765;

  /**
   * Values are not consecutive across the whole class. action0 is 2131230766 and the next field,
   * action_bar, jumps to 2131230824. So a neighbour's value cannot be found by adding one.
   */
  public static final int action0 = 2131230766;

  public static final int action_bar = 2131230824;

  public static final int action_bar_activity_content = 2131230825;

  public static final int action_bar_container = 2131230826;

  public static final int action_bar_root = 2131230827;

  public static final int action_bar_spinner = 2131230828;

  public static final int action_bar_subtitle = 2131230829;

  public static final int action_bar_title = 2131230830;

  public static final int action_container = 2131230831;

  public static final int action_context_bar = 2131230832;

  public static final int action_divider = 2131230833;

  public static final int action_image = 2131230834;

  public static final int action_menu_divider = 2131230836;

  public static final int action_menu_presenter = 2131230837;

  public static final int action_mode_bar = 2131230838;

  public static final int action_mode_bar_stub = 2131230839;

  public static final int action_mode_close_button = 2131230840;

  public static final int action_text = 2131230844;

  public static final int actions = 2131230846;

  public static final int activity_chooser_view_content = 2131230849;

  public static final int add = 2131230850;

  public static final int alertTitle = 2131230864;

  public static final int arrow_down = 2131230871;

  public static final int arrow_left = 2131230872;

  public static final int arrow_left_down = 2131230873;

  public static final int arrow_left_up = 2131230874;

  public static final int arrow_right = 2131230875;

  public static final int arrow_right_down = 2131230876;

  public static final int arrow_right_up = 2131230877;

  public static final int arrow_sub_left_down = 2131230878;

  public static final int arrow_sub_left_up = 2131230879;

  public static final int arrow_sub_right_down = 2131230880;

  public static final int arrow_sub_right_up = 2131230881;

  public static final int arrow_up = 2131230882;

  public static final int async = 2131230883;

  public static final int auto = 2131230885;

  /**
   * backButton is a blank final, assigned only in the static initializer, so it is not a
   * compile-time constant. Readers load it at run time after class initialization, and it cannot
   * serve as a switch case label. It receives 2131230891, between auto (2131230885) and background
   * (2131230893).
   */
  public static final int backButton;

  public static final int background = 2131230893;

  public static final int blocking = 2131230897;

  public static final int bottom = 2131230898;

  public static final int buttonPanel = 2131230907;

  public static final int button_layout = 2131230908;

  public static final int button_top_divider = 2131230909;

  public static final int cancel = 2131230910;

  public static final int cancelBtn = 2131230911;

  public static final int cancel_action = 2131230912;

  public static final int center = 2131230914;

  public static final int checkbox = 2131230920;

  public static final int checked = 2131230921;

  public static final int chronometer = 2131230922;

  public static final int confirm = 2131230935;

  public static final int confirmBtn = 2131230936;

  /**
   * container is also blank and assigned 2131230937 in the static initializer. That falls between
   * confirmBtn (2131230936) and content (2131230938), so the sorted sequence of values still
   * holds.
   */
  public static final int container;

  public static final int content = 2131230938;

  public static final int contentPanel = 2131230939;

  public static final int coordinator = 2131230941;

  public static final int custom = 2131230944;

  public static final int customPanel = 2131230946;

  public static final int custom_image = 2131230947;

  public static final int dataBinding = 2131230948;

  public static final int decor_content_parent = 2131230949;

  public static final int default_activity_button = 2131230951;

  public static final int design_bottom_sheet = 2131230959;

  public static final int design_menu_item_action_area = 2131230960;

  public static final int design_menu_item_action_area_stub = 2131230961;

  public static final int design_menu_item_text = 2131230962;

  public static final int design_navigation_view = 2131230963;

  public static final int detail = 2131230964;

  public static final int details_text = 2131230965;

  /**
   * Each device*Container field sits directly below its matching value field. For example,
   * deviceFPGAVersionContainer gets 2131230967 and deviceFPGAVersionTV is 2131230968. Only the
   * Container fields are blank and assigned in the static initializer.
   */
  public static final int deviceFPGAVersionContainer;

  public static final int deviceFPGAVersionTV = 2131230968;

  /**
   * deviceIcon is blank and assigned 2131230970. deviceLogout, a plain constant, follows at
   * 2131230972.
   */
  public static final int deviceIcon;

  public static final int deviceLogout = 2131230972;

  public static final int deviceNameContainer;

  /**
   * deviceNameET is blank, like deviceNameContainer above it. They are assigned 2131230975 and
   * 2131230974, so both sit just after deviceLogout (2131230972).
   */
  public static final int deviceNameET;

  public static final int deviceSerialContainer;

  public static final int deviceSerialTV = 2131230980;

  public static final int deviceSoftwareVersionContainer;

  public static final int deviceSoftwareVersionTV = 2131230983;

  /**
   * deviceTypeContainer (2131230985, assigned in the static initializer) and deviceTypeTV
   * (2131230986) end the device group. dialogTitle follows at 2131230992.
   */
  public static final int deviceTypeContainer;

  public static final int deviceTypeTV = 2131230986;

  public static final int dialogTitle = 2131230992;

  public static final int dialog_button = 2131230993;

  public static final int divider = 2131230998;

  public static final int dividerLine = 2131230999;

  public static final int downloadProgress = 2131231004;

  public static final int edit_query = 2131231007;

  public static final int end = 2131231008;

  public static final int end_padder = 2131231010;

  public static final int errorToastTip = 2131231014;

  public static final int error_frame = 2131231015;

  public static final int error_x = 2131231016;

  public static final int expand_activities_button = 2131231018;

  public static final int expanded_menu = 2131231019;

  public static final int fill = 2131231023;

  public static final int filled = 2131231026;

  public static final int fixed = 2131231027;

  public static final int forever = 2131231028;

  public static final int ghost_view = 2131231033;

  public static final int gif_web_view = 2131231034;

  public static final int gone = 2131231036;

  public static final int group_divider = 2131231037;

  public static final int home = 2131231046;

  public static final int icon = 2131231054;

  public static final int icon_group = 2131231056;

  public static final int ikonwBtn = 2131231058;

  public static final int image = 2131231059;

  public static final int image_frame = 2131231063;

  public static final int indicator = 2131231064;

  public static final int info = 2131231065;

  public static final int invisible = 2131231070;

  public static final int italic = 2131231074;

  public static final int item_touch_helper_previous_elevation = 2131231076;

  public static final int labeled = 2131231084;

  public static final int largeLabel = 2131231085;

  public static final int laserOpenSwitch = 2131231086;

  public static final int left = 2131231087;

  public static final int left_button = 2131231091;

  /**
   * line1 and line3 are adjacent values, 2131231093 and 2131231094. No line2 field is declared, so
   * callers cannot name one through this class.
   */
  public static final int line1 = 2131231093;

  public static final int line3 = 2131231094;

  public static final int listMode = 2131231095;

  public static final int list_item = 2131231096;

  public static final int loadingView = 2131231101;

  public static final int loading_progressbar = 2131231102;

  public static final int mask_left = 2131231109;

  public static final int mask_right = 2131231110;

  public static final int masked = 2131231111;

  public static final int material_progress = 2131231112;

  public static final int material_progress_frame = 2131231113;

  public static final int media_actions = 2131231114;

  public static final int message = 2131231115;

  public static final int mini = 2131231120;

  public static final int mtrl_child_content_container = 2131231124;

  public static final int mtrl_internal_children_alpha_tag = 2131231125;

  public static final int multiply = 2131231126;

  public static final int nav_controller_view_tag = 2131231127;

  public static final int navigation_header_container = 2131231129;

  public static final int non_button_layout = 2131231132;

  public static final int none = 2131231133;

  public static final int normal = 2131231134;

  public static final int notification_background = 2131231135;

  public static final int notification_main_column = 2131231136;

  public static final int notification_main_column_container = 2131231137;

  public static final int off = 2131231138;

  /**
   * off is 2131231138 and on is 2131231140. The gap of two here, like others in the class, means
   * the count of fields differs from the span of their values.
   */
  public static final int on = 2131231140;

  public static final int onAttachStateChangeListener = 2131231141;

  public static final int onDateChanged = 2131231142;

  public static final int outline = 2131231149;

  public static final int packed = 2131231151;

  public static final int parallax = 2131231153;

  public static final int parent = 2131231154;

  public static final int parentPanel = 2131231156;

  public static final int parent_matrix = 2131231157;

  public static final int pauseDownload = 2131231164;

  public static final int percent = 2131231166;

  public static final int pin = 2131231173;

  public static final int progressText = 2131231178;

  public static final int progressWheel = 2131231179;

  public static final int progress_circular = 2131231180;

  public static final int progress_dialog = 2131231181;

  public static final int progress_horizontal = 2131231182;

  public static final int radio = 2131231192;

  public static final int recording_iv = 2131231196;

  public static final int right = 2131231206;

  public static final int right_button = 2131231210;

  public static final int right_icon = 2131231211;

  public static final int right_side = 2131231212;

  public static final int save_image_matrix = 2131231215;

  public static final int save_non_transition_alpha = 2131231216;

  public static final int save_scale_type = 2131231217;

  public static final int screen = 2131231218;

  public static final int scrollIndicatorDown = 2131231220;

  public static final int scrollIndicatorUp = 2131231221;

  public static final int scrollView = 2131231222;

  public static final int scrollable = 2131231223;

  /**
   * The search_* fields form one unbroken run. search_badge at 2131231229 through search_voice_btn
   * at 2131231238 is ten names with ten consecutive values.
   */
  public static final int search_badge = 2131231229;

  public static final int search_bar = 2131231230;

  public static final int search_button = 2131231231;

  public static final int search_close_btn = 2131231232;

  public static final int search_edit_frame = 2131231233;

  public static final int search_go_btn = 2131231234;

  public static final int search_mag_icon = 2131231235;

  public static final int search_plate = 2131231236;

  public static final int search_src_text = 2131231237;

  public static final int search_voice_btn = 2131231238;

  public static final int select_dialog_listview = 2131231241;

  public static final int selected = 2131231242;

  public static final int shortcut = 2131231247;

  public static final int smallLabel = 2131231251;

  public static final int snackbar_action = 2131231252;

  public static final int snackbar_text = 2131231253;

  public static final int spacer = 2131231260;

  public static final int speaking_iv = 2131231261;

  public static final int split_action_bar = 2131231263;

  public static final int spread = 2131231264;

  public static final int spread_inside = 2131231265;

  public static final int src_atop = 2131231266;

  public static final int src_in = 2131231267;

  public static final int src_over = 2131231268;

  public static final int st_background = 2131231269;

  public static final int st_container = 2131231270;

  public static final int st_details = 2131231271;

  public static final int st_title = 2131231272;

  public static final int start = 2131231274;

  public static final int statusImage = 2131231278;

  public static final int status_bar_latest_event_content = 2131231279;

  public static final int stretch = 2131231283;

  public static final int submenuarrow = 2131231284;

  public static final int submit_area = 2131231285;

  public static final int success_frame = 2131231286;

  public static final int success_tick = 2131231287;

  public static final int surface = 2131231288;

  public static final int sweetToastTip = 2131231290;

  /**
   * swipeRefreshLayout is blank and assigned 2131231291 in the static initializer. That sits
   * between sweetToastTip (2131231290) and tabMode (2131231294). Since it is not a compile-time
   * constant, callers always read the current value from this class.
   */
  public static final int swipeRefreshLayout;

  public static final int tabMode = 2131231294;

  /**
   * The tag_* fields run from 2131231295 to 2131231302 with no gaps, eight names in character-code
   * order.
   */
  public static final int tag_accessibility_actions = 2131231295;

  public static final int tag_accessibility_clickable_spans = 2131231296;

  public static final int tag_accessibility_heading = 2131231297;

  public static final int tag_accessibility_pane_title = 2131231298;

  public static final int tag_screen_reader_focusable = 2131231299;

  public static final int tag_transition_group = 2131231300;

  public static final int tag_unhandled_key_event_manager = 2131231301;

  public static final int tag_unhandled_key_listeners = 2131231302;

  public static final int text = 2131231308;

  public static final int text2 = 2131231309;

  public static final int textSpacerNoButtons = 2131231310;

  public static final int textSpacerNoTitle = 2131231311;

  public static final int textWatcher = 2131231314;

  public static final int text_input_password_toggle = 2131231315;

  public static final int textinput_counter = 2131231316;

  public static final int textinput_error = 2131231317;

  public static final int textinput_helper_text = 2131231318;

  public static final int texture = 2131231319;

  public static final int time = 2131231325;

  public static final int title = 2131231331;

  public static final int titleDividerNoCustom = 2131231333;

  public static final int title_template = 2131231334;

  public static final int title_text = 2131231335;

  public static final int toast_custom_parent = 2131231337;

  public static final int top = 2131231338;

  /**
   * topBar is blank and assigned 2131231339, between top (2131231338) and topPanel (2131231340).
   * Uppercase 'B' sorts before 'P', and a name sorts after its own prefix.
   */
  public static final int topBar;

  public static final int topPanel = 2131231340;

  public static final int touch_outside = 2131231341;

  public static final int transition_current_scene = 2131231342;

  public static final int transition_layout_save = 2131231343;

  public static final int transition_position = 2131231344;

  public static final int transition_scene_layoutid_cache = 2131231345;

  public static final int transition_transform = 2131231346;

  public static final int tvToastContent = 2131231347;

  public static final int tvision_deviceconfig_nav_graph = 2131231352;

  public static final int tvisiondeviceconfigFragment = 2131231353;

  public static final int unchecked = 2131231355;

  public static final int uniform = 2131231356;

  public static final int unlabeled = 2131231357;

  public static final int up = 2131231359;

  public static final int upgradeProgress = 2131231364;

  public static final int view_offset_helper = 2131231380;

  public static final int visible = 2131231381;

  public static final int warning_center = 2131231383;

  public static final int warning_frame = 2131231384;

  public static final int window_center_btn = 2131231387;

  public static final int window_item_icon_display_view = 2131231388;

  public static final int window_item_ptz_arrow_container = 2131231389;

  public static final int window_play_view_row = 2131231390;

  /**
   * wrap (2131231392) comes before wrap_content (2131231393) because a shorter prefix sorts first.
   * This matches the same rule seen with top and topBar.
   */
  public static final int wrap = 2131231392;

  public static final int wrap_content = 2131231393;

  public static final int x = 2131231394;

  public static final int y = 2131231395;

  /**
   * This is the last declared field and holds the largest value in the class, 2131231396.
   */
  public static final int z = 2131231396;

  static {
    // Runs once when the class is initialized, before any outside read of these fields can
    // complete. Each blank final above must be assigned exactly once in this block. Leaving one
    // out, or assigning it twice, is a compile error. All eleven values fit the same rising order
    // as the declared constants.
    backButton = 2131230891;
    container = 2131230937;
    deviceFPGAVersionContainer = 2131230967;
    deviceIcon = 2131230970;
    deviceNameContainer = 2131230974;
    deviceNameET = 2131230975;
    deviceSerialContainer = 2131230978;
    deviceSoftwareVersionContainer = 2131230982;
    deviceTypeContainer = 2131230985;
    swipeRefreshLayout = 2131231291;
    // topBar's value, 2131231339, is the largest assigned here. It is also below every constant
    // declared after it, from topPanel onward.
    topBar = 2131231339;
  }
}
