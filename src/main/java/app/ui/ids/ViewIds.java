/*
 * Holds named int identifiers in two groups. The fields from accessibility_action_clickable_span
 * through z are constant expressions, so javac copies their values into every class that reads
 * them, and those classes must be recompiled when a value changes. They are declared in name order
 * with strictly increasing values. The fields set in the static block are read from this class at
 * run time instead, which first runs its static initializer. No two fields share a value.
 */
package app.ui.ids;

/**
 * Declares only static members. Nothing here creates an instance, though the implicit constructor
 * of this public class is still public.
 */
public final class ViewIds {
    /**
     * This field and the 32 after it take the consecutive values 2131230733 to 2131230765, leaving
     * no free value inside that run.
     */
    public static final int accessibility_action_clickable_span = 2131230733;
    public static final int accessibility_custom_action_0 = 2131230734;
    public static final int accessibility_custom_action_1 = 2131230735;
    /**
     * Order follows text sorting, not the number suffix: _1 is 2131230735, _10 is 2131230736, and
     * _2 only comes at 2131230746, after _19.
     */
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
     * action0 (2131230766) is followed by 57 values that no field here uses, before action_bar at
     * 2131230824.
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
    /**
     * action_menu_divider is 2131230836, skipping 2131230835 after action_image. Gaps like this
     * recur down the list, and the static-block values fall into some of them.
     */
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
    public static final int async = 2131230883;
    public static final int background = 2131230893;
    public static final int blocking = 2131230897;
    public static final int buttonPanel = 2131230907;
    public static final int button_layout = 2131230908;
    public static final int button_top_divider = 2131230909;
    /**
     * cancel (2131230910) and cancel_action (2131230912) bracket cancelBtn's 2131230911 from the
     * static block, so both groups form one increasing sequence.
     */
    public static final int cancel = 2131230910;
    public static final int cancel_action = 2131230912;
    public static final int checkbox = 2131230920;
    public static final int checked = 2131230921;
    public static final int chronometer = 2131230922;
    /**
     * confirm (2131230935) is followed by confirmBtn (2131230936) and content (2131230938) from
     * the static block before contentPanel (2131230939).
     */
    public static final int confirm = 2131230935;
    public static final int contentPanel = 2131230939;
    public static final int custom = 2131230944;
    public static final int customPanel = 2131230946;
    public static final int custom_image = 2131230947;
    public static final int dataBinding = 2131230948;
    public static final int decor_content_parent = 2131230949;
    public static final int default_activity_button = 2131230951;
    public static final int detail = 2131230964;
    public static final int details_text = 2131230965;
    /**
     * dialogTitle, set to 2131230992 in the static block, sits one below dialog_button.
     */
    public static final int dialog_button = 2131230993;
    public static final int divider = 2131230998;
    public static final int dividerLine = 2131230999;
    public static final int edit_query = 2131231007;
    /**
     * errorToastTip's 2131231014 lies between end_padder (2131231010) and error_frame
     * (2131231015).
     */
    public static final int end_padder = 2131231010;
    public static final int error_frame = 2131231015;
    public static final int error_x = 2131231016;
    public static final int expand_activities_button = 2131231018;
    public static final int expanded_menu = 2131231019;
    public static final int forever = 2131231028;
    public static final int gif_web_view = 2131231034;
    public static final int group_divider = 2131231037;
    public static final int home = 2131231046;
    /**
     * icon_group skips 2131231055, and ikonwBtn's 2131231058 falls between icon_group (2131231056)
     * and image (2131231059).
     */
    public static final int icon = 2131231054;
    public static final int icon_group = 2131231056;
    public static final int image = 2131231059;
    public static final int image_frame = 2131231063;
    public static final int indicator = 2131231064;
    public static final int info = 2131231065;
    public static final int italic = 2131231074;
    public static final int left_button = 2131231091;
    public static final int line1 = 2131231093;
    public static final int line3 = 2131231094;
    public static final int listMode = 2131231095;
    public static final int list_item = 2131231096;
    public static final int mask_left = 2131231109;
    public static final int mask_right = 2131231110;
    public static final int material_progress = 2131231112;
    public static final int material_progress_frame = 2131231113;
    public static final int media_actions = 2131231114;
    public static final int message = 2131231115;
    public static final int multiply = 2131231126;
    public static final int non_button_layout = 2131231132;
    public static final int none = 2131231133;
    public static final int normal = 2131231134;
    public static final int notification_background = 2131231135;
    public static final int notification_main_column = 2131231136;
    public static final int notification_main_column_container = 2131231137;
    public static final int off = 2131231138;
    public static final int on = 2131231140;
    public static final int onAttachStateChangeListener = 2131231141;
    public static final int onDateChanged = 2131231142;
    public static final int parentPanel = 2131231156;
    /**
     * progressText (2131231178, static block) sits directly before progressWheel, and
     * pauseDownload's 2131231164 lies in the gap after parentPanel (2131231156).
     */
    public static final int progressWheel = 2131231179;
    public static final int progress_circular = 2131231180;
    public static final int progress_dialog = 2131231181;
    public static final int progress_horizontal = 2131231182;
    public static final int radio = 2131231192;
    public static final int right_button = 2131231210;
    public static final int right_icon = 2131231211;
    public static final int right_side = 2131231212;
    public static final int screen = 2131231218;
    public static final int scrollIndicatorDown = 2131231220;
    public static final int scrollIndicatorUp = 2131231221;
    public static final int scrollView = 2131231222;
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
    public static final int shortcut = 2131231247;
    public static final int spacer = 2131231260;
    public static final int split_action_bar = 2131231263;
    public static final int src_atop = 2131231266;
    public static final int src_in = 2131231267;
    public static final int src_over = 2131231268;
    public static final int st_background = 2131231269;
    public static final int st_container = 2131231270;
    public static final int st_details = 2131231271;
    public static final int st_title = 2131231272;
    /**
     * statusImage, 2131231278 in the static block, sits one below this value, and sweetToastTip's
     * 2131231290 falls between success_tick and tabMode.
     */
    public static final int status_bar_latest_event_content = 2131231279;
    public static final int submenuarrow = 2131231284;
    public static final int submit_area = 2131231285;
    public static final int success_frame = 2131231286;
    public static final int success_tick = 2131231287;
    public static final int tabMode = 2131231294;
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
    public static final int time = 2131231325;
    public static final int title = 2131231331;
    public static final int titleDividerNoCustom = 2131231333;
    public static final int title_template = 2131231334;
    public static final int title_text = 2131231335;
    public static final int toast_custom_parent = 2131231337;
    public static final int topPanel = 2131231340;
    /**
     * tvToastContent's 2131231347 lies between topPanel (2131231340) and unchecked (2131231355).
     */
    public static final int unchecked = 2131231355;
    public static final int uniform = 2131231356;
    public static final int up = 2131231359;
    public static final int warning_center = 2131231383;
    public static final int warning_frame = 2131231384;
    public static final int wrap_content = 2131231393;
    /**
     * x, y and z take the last three consecutive values, ending at 2131231396, the largest in the
     * class. All values stay below Integer.MAX_VALUE (2147483647), so they are positive ints.
     */
    public static final int x = 2131231394;
    public static final int y = 2131231395;
    public static final int z = 2131231396;

    // Assigned during class initialization, so they are not compile-time constants
    public static final int content;
    /**
     * These are blank finals: each must be assigned exactly once in the static block or the class
     * does not compile. They cannot serve as switch case labels or annotation values.
     */
    public static final int confirmBtn;
    public static final int cancelBtn;
    public static final int dialogTitle;
    public static final int pauseDownload;
    public static final int downloadProgress;
    public static final int errorToastTip;
    public static final int loadingView;
    public static final int progressText;
    public static final int statusImage;
    public static final int sweetToastTip;
    public static final int upgradeProgress;
    public static final int ikonwBtn;
    public static final int tvToastContent;

    static {
        // Assignments run in name order, not declaration order. Either order works, since each
        // field is set once and none reads another.
        cancelBtn = 2131230911;
        confirmBtn = 2131230936;
        content = 2131230938;
        dialogTitle = 2131230992;
        downloadProgress = 2131231004;
        errorToastTip = 2131231014;
        ikonwBtn = 2131231058;
        loadingView = 2131231101;
        pauseDownload = 2131231164;
        progressText = 2131231178;
        statusImage = 2131231278;
        sweetToastTip = 2131231290;
        tvToastContent = 2131231347;
        // upgradeProgress, 2131231364, is the largest static-block value and falls between up
        // (2131231359) and warning_center (2131231383).
        upgradeProgress = 2131231364;
    }
}
