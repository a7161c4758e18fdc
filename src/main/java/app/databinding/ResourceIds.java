/*
 * Republishes ids from the R.id table of the same package as named int constants on one final
 * holder class, so other code can read them as ResourceIds.name instead of R.id.name. Each field
 * copies the R.id member of the same name, with no arithmetic, lookup or fallback. The class has
 * no methods and no mutable state. Every field is set once, in declaration order, when ResourceIds
 * is first initialized, and then keeps whatever int R.id supplied. R is named without an import,
 * so it resolves to app.databinding.R and this file compiles only alongside that class.
 */
package app.databinding;

// 布局与导航图中使用的资源 id
public final class ResourceIds {

    /**
     * Every field follows this pattern: the left name is what callers of ResourceIds use, and the
     * right name must exist in R.id or compilation fails. The two names are independent, so
     * pairing a field with the wrong R.id member still compiles and silently hands callers another
     * view's id. If R.id.animationImage is a compile-time constant, this field is one too, and
     * javac copies its value into callers, which must then be recompiled when the id changes. If
     * it is not a constant, the field can't serve as a switch case label or an annotation value.
     */
    public final static int animationImage = R.id.animationImage;
    public final static int thermalImage = R.id.thermalImage;
    /**
     * The run from deepBlue through hotRed holds separate ids told apart only by name. The class
     * gives them no index, array or order, so code that needs them as a sequence, such as cycling
     * from one to the next, has to list them itself.
     */
    public final static int deepBlue = R.id.deepBlue;
    public final static int line = R.id.line;
    public final static int liveViewWindow = R.id.liveViewWindow;
    public final static int topBar = R.id.topBar;
    public final static int hotWhite = R.id.hotWhite;
    public final static int hotBlack = R.id.hotBlack;
    public final static int ironRed1 = R.id.ironRed1;
    public final static int hotGreen = R.id.hotGreen;
    public final static int ironRed2 = R.id.ironRed2;
    public final static int rain = R.id.rain;
    public final static int fuse2 = R.id.fuse2;
    public final static int rainbow = R.id.rainbow;
    public final static int iceFire = R.id.iceFire;
    public final static int fuse1 = R.id.fuse1;
    public final static int hotRed = R.id.hotRed;
    public final static int deviceSettingBtn = R.id.deviceSettingBtn;
    /**
     * alarmImage, alarmLight, alarmIv and alarmTypeIndicator are four distinct R.id members. A
     * shared prefix here says nothing about their values, and callers must pick the one their
     * layout actually declares.
     */
    public final static int alarmImage = R.id.alarmImage;
    public final static int backIv = R.id.backIv;
    public final static int settingTv = R.id.settingTv;
    public final static int alarmLight = R.id.alarmLight;
    /**
     * temperature, currentTemperature and settingTemperature are separate ids. Changing which R.id
     * member one of them reads changes only that field. The others keep their own values because
     * no field here refers to another.
     */
    public final static int temperature = R.id.temperature;
    public final static int functionMenu = R.id.functionMenu;
    public final static int pointIndicator = R.id.pointIndicator;
    public final static int plus = R.id.plus;
    public final static int minus = R.id.minus;
    public final static int ruler = R.id.ruler;
    /**
     * color1, color1Text, color2Text and color2 are declared out of numeric order. That doesn't
     * matter, because each value comes only from R.id and no field reads another. Reordering these
     * lines is harmless, but changing a right-hand name is not.
     */
    public final static int color1 = R.id.color1;
    public final static int color1Text = R.id.color1Text;
    public final static int color2Text = R.id.color2Text;
    public final static int color2 = R.id.color2;
    public final static int pointDescription = R.id.pointDescription;
    public final static int dialogTip = R.id.dialogTip;
    public final static int dialogTitle = R.id.dialogTitle;
    public final static int inputContent = R.id.inputContent;
    public final static int inputContentLeft = R.id.inputContentLeft;
    public final static int inputContentRight = R.id.inputContentRight;
    /**
     * confirm, cancel, confirmBtn, cancelBtn and cancel_action are five different ids.
     * View.findViewById returns null when no descendant carries the given id, so using the wrong
     * one of these near namesakes compiles and only shows up as a missing view at run time.
     */
    public final static int confirm = R.id.confirm;
    public final static int cancel = R.id.cancel;
    public final static int confirmBtn = R.id.confirmBtn;
    public final static int cancelBtn = R.id.cancelBtn;
    public final static int moreDark = R.id.moreDark;
    public final static int container = R.id.container;
    public final static int content = R.id.content;
    public final static int parentPanel = R.id.parentPanel;
    /**
     * parent, parentPanel, parentContainer and parent_matrix are unrelated ints as far as this
     * class goes. Similar names imply nothing about their values or about which layout defines
     * them.
     */
    public final static int parent = R.id.parent;
    public final static int registeredLayout = R.id.registeredLayout;
    public final static int refreshBtn = R.id.refreshBtn;
    public final static int registeredIv = R.id.registeredIv;
    /**
     * unread_mark keeps the snake_case resource spelling on both sides. The right side must match
     * R.id exactly. The left side could be renamed only by also updating every caller that reads
     * ResourceIds.unread_mark.
     */
    public final static int unread_mark = R.id.unread_mark;
    public final static int videoTextView = R.id.videoTextView;
    public final static int pictureTextView = R.id.pictureTextView;
    public final static int tabMode = R.id.tabMode;
    public final static int viewPager = R.id.viewPager;
    public final static int bottomActionContainer = R.id.bottomActionContainer;
    /**
     * center and start, like left, right, top, bottom and end further down, are resource ids and
     * not gravity or alignment flags. Passing one where such a flag is expected compiles, because
     * both are plain ints, but it supplies an id value.
     */
    public final static int center = R.id.center;
    public final static int start = R.id.start;
    public final static int shortTime = R.id.shortTime;
    public final static int videoItemContainer = R.id.videoItemContainer;
    public final static int picIv = R.id.picIv;
    public final static int selectBtn = R.id.selectBtn;
    /**
     * checked and unchecked, like selected and checkbox later, are ids rather than boolean states.
     * Testing one of them for truth or comparing it with a view's checked state mixes two
     * unrelated kinds of value.
     */
    public final static int unchecked = R.id.unchecked;
    public final static int checked = R.id.checked;
    public final static int recording_iv = R.id.recording_iv;
    public final static int rectangleContainer = R.id.rectangleContainer;
    public final static int currentTemperature = R.id.currentTemperature;
    /**
     * From cancel_action to accessibility_action_clickable_span, the names follow the tag_ and
     * accessibility_ patterns. They are copied exactly like the rest and get no extra handling in
     * this class.
     */
    public final static int cancel_action = R.id.cancel_action;
    public final static int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public final static int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public final static int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public final static int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public final static int tag_transition_group = R.id.tag_transition_group;
    public final static int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public final static int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public final static int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public final static int tag_accessibility_actions = R.id.tag_accessibility_actions;
    /**
     * The custom action ids are listed in descending string order: 9 to 4, then 31, 30, 3, then 29
     * to 20, then 2, then 19 to 10, then 1, 0. That covers every number from 0 to 31 once, 32
     * fields in all. The number is only part of the name. Nothing here makes the values
     * consecutive, so adding n to accessibility_custom_action_0 is not a way to reach the nth one.
     */
    public final static int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    public final static int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    public final static int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public final static int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public final static int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public final static int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public final static int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    public final static int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public final static int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    public final static int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public final static int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public final static int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public final static int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public final static int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public final static int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public final static int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public final static int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public final static int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public final static int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public final static int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public final static int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    public final static int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public final static int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public final static int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public final static int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public final static int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public final static int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public final static int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public final static int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public final static int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public final static int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    public final static int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public final static int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * From action0 down to z, the fields are sorted by character code, with digits first, then
     * uppercase, then underscore, then lowercase. For example, action0 comes before action_bar,
     * custom before customContrast before custom_image, and scrollView before scrollable. Putting
     * a new id at its sorted spot keeps this run easy to search by eye.
     */
    public final static int action0 = R.id.action0;
    public final static int action_bar = R.id.action_bar;
    public final static int action_bar_activity_content = R.id.action_bar_activity_content;
    public final static int action_bar_container = R.id.action_bar_container;
    public final static int action_bar_root = R.id.action_bar_root;
    public final static int action_bar_spinner = R.id.action_bar_spinner;
    public final static int action_bar_subtitle = R.id.action_bar_subtitle;
    public final static int action_bar_title = R.id.action_bar_title;
    public final static int action_container = R.id.action_container;
    public final static int action_context_bar = R.id.action_context_bar;
    public final static int action_divider = R.id.action_divider;
    public final static int action_image = R.id.action_image;
    public final static int action_menu_divider = R.id.action_menu_divider;
    public final static int action_menu_presenter = R.id.action_menu_presenter;
    public final static int action_mode_bar = R.id.action_mode_bar;
    public final static int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public final static int action_mode_close_button = R.id.action_mode_close_button;
    public final static int action_text = R.id.action_text;
    public final static int actions = R.id.actions;
    public final static int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public final static int add = R.id.add;
    public final static int alertTitle = R.id.alertTitle;
    public final static int always = R.id.always;
    /**
     * The twelve arrow_ ids, from arrow_down to arrow_up including the four arrow_sub_ ones, are
     * independent fields. Any mapping from a direction to an id has to be written by callers,
     * because nothing here groups or indexes them.
     */
    public final static int arrow_down = R.id.arrow_down;
    public final static int arrow_left = R.id.arrow_left;
    public final static int arrow_left_down = R.id.arrow_left_down;
    public final static int arrow_left_up = R.id.arrow_left_up;
    public final static int arrow_right = R.id.arrow_right;
    public final static int arrow_right_down = R.id.arrow_right_down;
    public final static int arrow_right_up = R.id.arrow_right_up;
    public final static int arrow_sub_left_down = R.id.arrow_sub_left_down;
    public final static int arrow_sub_left_up = R.id.arrow_sub_left_up;
    public final static int arrow_sub_right_down = R.id.arrow_sub_right_down;
    public final static int arrow_sub_right_up = R.id.arrow_sub_right_up;
    public final static int arrow_up = R.id.arrow_up;
    public final static int async = R.id.async;
    public final static int augustusVideo = R.id.augustusVideo;
    public final static int auto = R.id.auto;
    public final static int autoContrast = R.id.autoContrast;
    public final static int autoMaxTemp = R.id.autoMaxTemp;
    public final static int autoMinTemp = R.id.autoMinTemp;
    public final static int backButton = R.id.backButton;
    public final static int background = R.id.background;
    public final static int beginning = R.id.beginning;
    public final static int blocking = R.id.blocking;
    public final static int bottom = R.id.bottom;
    public final static int bottomBar = R.id.bottomBar;
    /**
     * box1TempDescription to box3TempDescription are numbered only in their names. There is no
     * array, so a caller that starts from a box number 1 to 3 has to branch to the matching field
     * itself. A number outside that range has no field at all.
     */
    public final static int box1TempDescription = R.id.box1TempDescription;
    public final static int box2TempDescription = R.id.box2TempDescription;
    public final static int box3TempDescription = R.id.box3TempDescription;
    public final static int boxTempContainer = R.id.boxTempContainer;
    public final static int buttonPanel = R.id.buttonPanel;
    public final static int button_layout = R.id.button_layout;
    public final static int button_top_divider = R.id.button_top_divider;
    public final static int capture = R.id.capture;
    public final static int centerActionContainer = R.id.centerActionContainer;
    public final static int centerActionParent = R.id.centerActionParent;
    public final static int checkbox = R.id.checkbox;
    public final static int chronometer = R.id.chronometer;
    public final static int clamp = R.id.clamp;
    public final static int closeOnlineFragment = R.id.closeOnlineFragment;
    public final static int collapseActionView = R.id.collapseActionView;
    public final static int contentPanel = R.id.contentPanel;
    public final static int contrastContainer = R.id.contrastContainer;
    public final static int coordinator = R.id.coordinator;
    public final static int currentTv = R.id.currentTv;
    public final static int custom = R.id.custom;
    public final static int customContrast = R.id.customContrast;
    public final static int customPanel = R.id.customPanel;
    public final static int custom_image = R.id.custom_image;
    public final static int dataBinding = R.id.dataBinding;
    public final static int decor_content_parent = R.id.decor_content_parent;
    public final static int default_activity_button = R.id.default_activity_button;
    public final static int delLayout = R.id.delLayout;
    public final static int deleteBtn = R.id.deleteBtn;
    public final static int deleteBtnHorizontal = R.id.deleteBtnHorizontal;
    public final static int deleteIv = R.id.deleteIv;
    public final static int description = R.id.description;
    public final static int descriptionLayout = R.id.descriptionLayout;
    public final static int design_bottom_sheet = R.id.design_bottom_sheet;
    public final static int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public final static int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public final static int design_menu_item_text = R.id.design_menu_item_text;
    public final static int design_navigation_view = R.id.design_navigation_view;
    public final static int detail = R.id.detail;
    public final static int details_text = R.id.details_text;
    public final static int dialog_button = R.id.dialog_button;
    public final static int disableHome = R.id.disableHome;
    public final static int divider = R.id.divider;
    public final static int dividerLine = R.id.dividerLine;
    public final static int downloadBtn = R.id.downloadBtn;
    public final static int downloadBtnHorizontal = R.id.downloadBtnHorizontal;
    public final static int downloadProgress = R.id.downloadProgress;
    public final static int dropDownIcon = R.id.dropDownIcon;
    public final static int editBtn = R.id.editBtn;
    public final static int edit_query = R.id.edit_query;
    /**
     * end, endTime and end_padder are three separate ids even though they sort next to each other.
     * The same holds for each cluster in this run that shares a stem, such as error_frame and
     * error_x or progressBar and progressText.
     */
    public final static int end = R.id.end;
    public final static int endTime = R.id.endTime;
    public final static int end_padder = R.id.end_padder;
    public final static int errorToastTip = R.id.errorToastTip;
    public final static int error_frame = R.id.error_frame;
    public final static int error_x = R.id.error_x;
    public final static int expand_activities_button = R.id.expand_activities_button;
    public final static int expanded_menu = R.id.expanded_menu;
    public final static int fill = R.id.fill;
    public final static int filled = R.id.filled;
    public final static int fixed = R.id.fixed;
    public final static int forever = R.id.forever;
    public final static int ghost_view = R.id.ghost_view;
    public final static int gif_web_view = R.id.gif_web_view;
    public final static int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    /**
     * gone, invisible and visible are R.id members and not the View visibility constants. Handing
     * ResourceIds.visible to setVisibility compiles, because both are ints, but it passes a
     * resource id rather than View.VISIBLE.
     */
    public final static int gone = R.id.gone;
    public final static int group_divider = R.id.group_divider;
    public final static int home = R.id.home;
    public final static int homeAsUp = R.id.homeAsUp;
    public final static int icon = R.id.icon;
    public final static int icon_group = R.id.icon_group;
    public final static int ifRoom = R.id.ifRoom;
    public final static int ikonwBtn = R.id.ikonwBtn;
    public final static int image = R.id.image;
    public final static int imageLoaderTitle = R.id.imageLoaderTitle;
    public final static int image_frame = R.id.image_frame;
    public final static int indicator = R.id.indicator;
    public final static int info = R.id.info;
    public final static int invisible = R.id.invisible;
    public final static int italic = R.id.italic;
    public final static int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public final static int labeled = R.id.labeled;
    public final static int largeLabel = R.id.largeLabel;
    public final static int left = R.id.left;
    public final static int leftTemp = R.id.leftTemp;
    public final static int left_button = R.id.left_button;
    /**
     * Only line1 and line3 are declared here, with line further up, so a reference to
     * ResourceIds.line2 does not compile. Adding it needs both an R.id member of that name and a
     * field here.
     */
    public final static int line1 = R.id.line1;
    public final static int line3 = R.id.line3;
    public final static int listMode = R.id.listMode;
    public final static int list_item = R.id.list_item;
    public final static int liveview_pageindicator_item_layout = R.id.liveview_pageindicator_item_layout;
    public final static int liveview_pageindicator_item_text = R.id.liveview_pageindicator_item_text;
    public final static int loadingBg = R.id.loadingBg;
    public final static int loadingView = R.id.loadingView;
    public final static int loading_progressbar = R.id.loading_progressbar;
    public final static int mask_left = R.id.mask_left;
    public final static int mask_right = R.id.mask_right;
    public final static int masked = R.id.masked;
    public final static int material_progress = R.id.material_progress;
    public final static int material_progress_frame = R.id.material_progress_frame;
    public final static int media_actions = R.id.media_actions;
    public final static int message = R.id.message;
    /**
     * messageDate and message_date differ only in case and underscore, yet they are two fields
     * reading two R.id members. The same goes for pairs like pictureIV and picIv, so a reference
     * has to match the exact spelling.
     */
    public final static int messageDate = R.id.messageDate;
    public final static int messageList = R.id.messageList;
    public final static int message_date = R.id.message_date;
    public final static int middle = R.id.middle;
    public final static int mini = R.id.mini;
    public final static int mirror = R.id.mirror;
    public final static int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public final static int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    public final static int multiply = R.id.multiply;
    /**
     * nav_controller_view_tag and nav_host_fragment are copied like the view ids around them. In
     * this class, an id used as a view tag key and an id used for a view are indistinguishable
     * ints.
     */
    public final static int nav_controller_view_tag = R.id.nav_controller_view_tag;
    public final static int nav_host_fragment = R.id.nav_host_fragment;
    public final static int navigation_header_container = R.id.navigation_header_container;
    public final static int never = R.id.never;
    public final static int non_button_layout = R.id.non_button_layout;
    public final static int none = R.id.none;
    public final static int normal = R.id.normal;
    public final static int notification_background = R.id.notification_background;
    public final static int notification_main_column = R.id.notification_main_column;
    public final static int notification_main_column_container = R.id.notification_main_column_container;
    public final static int off = R.id.off;
    public final static int offlineFragment = R.id.offlineFragment;
    public final static int on = R.id.on;
    public final static int onAttachStateChangeListener = R.id.onAttachStateChangeListener;
    public final static int onDateChanged = R.id.onDateChanged;
    public final static int onlineReFragment = R.id.onlineReFragment;
    public final static int onlineTopBarTitle = R.id.onlineTopBarTitle;
    public final static int outline = R.id.outline;
    public final static int packed = R.id.packed;
    public final static int parallax = R.id.parallax;
    public final static int parent_matrix = R.id.parent_matrix;
    public final static int pause = R.id.pause;
    public final static int pauseDownload = R.id.pauseDownload;
    public final static int percent = R.id.percent;
    public final static int picParent = R.id.picParent;
    public final static int pictureIV = R.id.pictureIV;
    public final static int picturePreviewBtn = R.id.picturePreviewBtn;
    public final static int pin = R.id.pin;
    public final static int progressBar = R.id.progressBar;
    public final static int progressText = R.id.progressText;
    public final static int progressWheel = R.id.progressWheel;
    public final static int progress_circular = R.id.progress_circular;
    public final static int progress_dialog = R.id.progress_dialog;
    public final static int progress_horizontal = R.id.progress_horizontal;
    public final static int pseudoActionParent = R.id.pseudoActionParent;
    /**
     * pseudoAutoColorIndicator and pseudoManualColorIndicator sit beside pseudoActionParent,
     * pseudoBtn and pseudoModeContainer. This class gives them no grouping beyond sorted position,
     * so a caller that switches between the auto and manual indicators selects them by name.
     */
    public final static int pseudoAutoColorIndicator = R.id.pseudoAutoColorIndicator;
    public final static int pseudoBtn = R.id.pseudoBtn;
    public final static int pseudoManualColorIndicator = R.id.pseudoManualColorIndicator;
    public final static int pseudoModeContainer = R.id.pseudoModeContainer;
    public final static int puce = R.id.puce;
    public final static int pull_to_refresh_load_progress = R.id.pull_to_refresh_load_progress;
    public final static int pull_to_refresh_loadmore_text = R.id.pull_to_refresh_loadmore_text;
    public final static int radio = R.id.radio;
    public final static int repeat = R.id.repeat;
    public final static int right = R.id.right;
    public final static int rightTemp = R.id.rightTemp;
    public final static int right_button = R.id.right_button;
    public final static int right_icon = R.id.right_icon;
    public final static int right_side = R.id.right_side;
    public final static int savePicture = R.id.savePicture;
    public final static int save_image_matrix = R.id.save_image_matrix;
    public final static int save_scale_type = R.id.save_scale_type;
    public final static int screen = R.id.screen;
    public final static int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public final static int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public final static int scrollView = R.id.scrollView;
    public final static int scrollable = R.id.scrollable;
    public final static int search_badge = R.id.search_badge;
    public final static int search_bar = R.id.search_bar;
    public final static int search_button = R.id.search_button;
    public final static int search_close_btn = R.id.search_close_btn;
    public final static int search_edit_frame = R.id.search_edit_frame;
    public final static int search_go_btn = R.id.search_go_btn;
    public final static int search_mag_icon = R.id.search_mag_icon;
    public final static int search_plate = R.id.search_plate;
    public final static int search_src_text = R.id.search_src_text;
    public final static int search_voice_btn = R.id.search_voice_btn;
    public final static int secondMenu = R.id.secondMenu;
    public final static int select_dialog_listview = R.id.select_dialog_listview;
    public final static int selected = R.id.selected;
    public final static int settingTemperature = R.id.settingTemperature;
    public final static int shortcut = R.id.shortcut;
    public final static int showCustom = R.id.showCustom;
    public final static int showHome = R.id.showHome;
    public final static int showTitle = R.id.showTitle;
    public final static int smallLabel = R.id.smallLabel;
    public final static int snackbar_action = R.id.snackbar_action;
    public final static int snackbar_text = R.id.snackbar_text;
    public final static int spacer = R.id.spacer;
    public final static int speaking_iv = R.id.speaking_iv;
    public final static int split_action_bar = R.id.split_action_bar;
    public final static int spread = R.id.spread;
    public final static int spread_inside = R.id.spread_inside;
    public final static int src_atop = R.id.src_atop;
    public final static int src_in = R.id.src_in;
    public final static int src_over = R.id.src_over;
    /**
     * The st_ ids sort before startOrStopBtn because underscore has a lower character code than
     * lowercase a. This is why st_ names appear before stretch and after src_over rather than
     * where a case-blind sort would put them.
     */
    public final static int st_background = R.id.st_background;
    public final static int st_container = R.id.st_container;
    public final static int st_details = R.id.st_details;
    public final static int st_title = R.id.st_title;
    public final static int startOrStopBtn = R.id.startOrStopBtn;
    public final static int startTime = R.id.startTime;
    public final static int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public final static int stretch = R.id.stretch;
    public final static int submenuarrow = R.id.submenuarrow;
    public final static int submit_area = R.id.submit_area;
    public final static int success_frame = R.id.success_frame;
    public final static int success_tick = R.id.success_tick;
    public final static int surface = R.id.surface;
    public final static int sweetToastTip = R.id.sweetToastTip;
    public final static int tests = R.id.tests;
    public final static int text = R.id.text;
    public final static int text2 = R.id.text2;
    public final static int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public final static int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public final static int textWatcher = R.id.textWatcher;
    public final static int text_input_password_toggle = R.id.text_input_password_toggle;
    public final static int textinput_counter = R.id.textinput_counter;
    public final static int textinput_error = R.id.textinput_error;
    public final static int textinput_helper_text = R.id.textinput_helper_text;
    public final static int texture = R.id.texture;
    public final static int thermalPicIv = R.id.thermalPicIv;
    public final static int thumbnailSelectedState = R.id.thumbnailSelectedState;
    public final static int time = R.id.time;
    public final static int timeDashLine = R.id.timeDashLine;
    public final static int title = R.id.title;
    public final static int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public final static int title_template = R.id.title_template;
    public final static int title_text = R.id.title_text;
    public final static int toast_custom_parent = R.id.toast_custom_parent;
    public final static int top = R.id.top;
    public final static int topPanel = R.id.topPanel;
    public final static int touch_outside = R.id.touch_outside;
    public final static int transition_current_scene = R.id.transition_current_scene;
    public final static int transition_layout_save = R.id.transition_layout_save;
    public final static int transition_position = R.id.transition_position;
    public final static int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public final static int transition_transform = R.id.transition_transform;
    public final static int tvToastContent = R.id.tvToastContent;
    public final static int up = R.id.up;
    public final static int upgradeProgress = R.id.upgradeProgress;
    public final static int useLogo = R.id.useLogo;
    public final static int videoImageIndicator = R.id.videoImageIndicator;
    public final static int videoThumbnail = R.id.videoThumbnail;
    public final static int viewContainer = R.id.viewContainer;
    public final static int view_offset_helper = R.id.view_offset_helper;
    public final static int visible = R.id.visible;
    public final static int warning_center = R.id.warning_center;
    public final static int warning_frame = R.id.warning_frame;
    public final static int window_center_btn = R.id.window_center_btn;
    public final static int window_item_icon_display_view = R.id.window_item_icon_display_view;
    public final static int window_item_ptz_arrow_container = R.id.window_item_ptz_arrow_container;
    public final static int window_play_view_row = R.id.window_play_view_row;
    public final static int withText = R.id.withText;
    public final static int wrap = R.id.wrap;
    public final static int wrap_content = R.id.wrap_content;
    public final static int x = R.id.x;
    public final static int y = R.id.y;
    public final static int z = R.id.z;
    /**
     * The actionBtn and actionContainer ids from here to actionThermalRuleContainer follow no
     * sorted order, unlike the runs above and below. Before adding one, search the whole class,
     * because declaring the same field name twice is a compile error.
     */
    public final static int actionCelsiusBtn = R.id.actionCelsiusBtn;
    public final static int actionBoxTemperatureBtn = R.id.actionBoxTemperatureBtn;
    public final static int actionEnvironmentBtn = R.id.actionEnvironmentBtn;
    public final static int actionHighestPointBtn = R.id.actionHighestPointBtn;
    public final static int actionLowestPointBtn = R.id.actionLowestPointBtn;
    public final static int actionCenterPointBtn = R.id.actionCenterPointBtn;
    public final static int actionCustomPointTempBtn = R.id.actionCustomPointTempBtn;
    public final static int actionThermalRuleBtn = R.id.actionThermalRuleBtn;
    public final static int actionClearRuleBtn = R.id.actionClearRuleBtn;
    public final static int actionEnviTemperatureBtn = R.id.actionEnviTemperatureBtn;
    public final static int actionDistanceBtn = R.id.actionDistanceBtn;
    public final static int actionAdjustBtn = R.id.actionAdjustBtn;
    public final static int actionEmissivityBtn = R.id.actionEmissivityBtn;
    public final static int actionHighTempAlarmBtn = R.id.actionHighTempAlarmBtn;
    public final static int actionLowAlarmBtn = R.id.actionLowAlarmBtn;
    public final static int actionIsulationAlarmBtn = R.id.actionIsulationAlarmBtn;
    public final static int actionAlarmBtn = R.id.actionAlarmBtn;
    public final static int actionImagingBtn = R.id.actionImagingBtn;
    public final static int actionContrastBtn = R.id.actionContrastBtn;
    public final static int actionPseudoBtn = R.id.actionPseudoBtn;
    public final static int actionModeThermalBtn = R.id.actionModeThermalBtn;
    public final static int actionModeVisibleLightBtn = R.id.actionModeVisibleLightBtn;
    public final static int actionModePipBtn = R.id.actionModePipBtn;
    public final static int actionModeFuseBtn = R.id.actionModeFuseBtn;
    public final static int actionSettingBtn = R.id.actionSettingBtn;
    public final static int actionDeviceInfoBtn = R.id.actionDeviceInfoBtn;
    public final static int actionCommentsBtn = R.id.actionCommentsBtn;
    /**
     * actionCelsiusBtn, actionFahrenheitBtn and actionKelvinBtn, together with
     * actionTemperatureUnitBtn, are four separate ids scattered through this unsorted run. Code
     * that treats them as a set has to list each one explicitly.
     */
    public final static int actionFahrenheitBtn = R.id.actionFahrenheitBtn;
    public final static int actionImagingContainer = R.id.actionImagingContainer;
    public final static int actionKelvinBtn = R.id.actionKelvinBtn;
    public final static int actionLocationAlarmBtn = R.id.actionLocationAlarmBtn;
    public final static int actionMicPhoneBtn = R.id.actionMicPhoneBtn;
    public final static int actionSettingContainer = R.id.actionSettingContainer;
    public final static int actionTempAlarmContainer = R.id.actionTempAlarmContainer;
    public final static int actionTemperatureRuleContainer = R.id.actionTemperatureRuleContainer;
    public final static int actionTemperatureUnitBtn = R.id.actionTemperatureUnitBtn;
    public final static int actionTemperatureUnitContainer = R.id.actionTemperatureUnitContainer;
    public final static int actionThermalModeBtn = R.id.actionThermalModeBtn;
    public final static int actionThermalPointBtn = R.id.actionThermalPointBtn;
    public final static int actionThermalRuleContainer = R.id.actionThermalRuleContainer;
    /**
     * The four action_X_to_Y ids are ordinary ints like every other field. They share one int type
     * with view ids, so passing a navigation action id where a view id is expected, or the other
     * way round, compiles without complaint.
     */
    public final static int action_alarmMessageFragment_to_alarmMessageDetailFragment = R.id.action_alarmMessageFragment_to_alarmMessageDetailFragment;
    public final static int action_imageManagerFragment_to_albumHorizontalFragment = R.id.action_imageManagerFragment_to_albumHorizontalFragment;
    public final static int action_onlineReFragment_to_alarmMessageDetailFragment = R.id.action_onlineReFragment_to_alarmMessageDetailFragment;
    public final static int action_onlineReFragment_to_alarmMessageFragment = R.id.action_onlineReFragment_to_alarmMessageFragment;
    /**
     * From alarmIv to unlabeled, the fields are again sorted by character code, forming a second
     * sorted run separate from the one running from action0 to z. A name can therefore have a near
     * namesake in the other run, as with parentContainer here and parent earlier, so searching
     * only one run can miss it.
     */
    public final static int alarmIv = R.id.alarmIv;
    public final static int alarmMessageDetailFragment = R.id.alarmMessageDetailFragment;
    public final static int alarmMessageFragment = R.id.alarmMessageFragment;
    public final static int alarmTypeIndicator = R.id.alarmTypeIndicator;
    public final static int albumContainer = R.id.albumContainer;
    public final static int albumDate = R.id.albumDate;
    public final static int albumHorizontalFragment = R.id.albumHorizontalFragment;
    public final static int albumHorizontalRV = R.id.albumHorizontalRV;
    public final static int albumRV = R.id.albumRV;
    public final static int albumThumbnail = R.id.albumThumbnail;
    /**
     * album_nav_graph and hikthermalonline_nav_graph are copied from R.id the same way as view
     * ids. Nothing in this class marks them as graph ids, so callers rely on the name alone.
     */
    public final static int album_nav_graph = R.id.album_nav_graph;
    public final static int hikthermalonline_nav_graph = R.id.hikthermalonline_nav_graph;
    public final static int imageManagerFragment = R.id.imageManagerFragment;
    public final static int iv = R.id.iv;
    public final static int manualMaxTemp = R.id.manualMaxTemp;
    public final static int manualMinTemp = R.id.manualMinTemp;
    public final static int ovalRl = R.id.ovalRl;
    public final static int pageindicator = R.id.pageindicator;
    public final static int parentContainer = R.id.parentContainer;
    public final static int statusImage = R.id.statusImage;
    public final static int suspensionBar = R.id.suspensionBar;
    public final static int tabAuto = R.id.tabAuto;
    public final static int tabManual = R.id.tabManual;
    public final static int takePictureOrVideoBtn = R.id.takePictureOrVideoBtn;
    public final static int testImage = R.id.testImage;
    public final static int uniform = R.id.uniform;
    /**
     * unlabeled and labeled are both declared and read different R.id members. New fields added
     * after this line behave like all the others: each is a static final int set during class
     * initialization from the same-named R.id member.
     */
    public final static int unlabeled = R.id.unlabeled;
}
