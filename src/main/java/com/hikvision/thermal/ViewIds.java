/*
 * Defines a fixed table of 677 named int constants and nothing else: no methods and no state
 * beyond the fields. Each value is the first one, 2131230720, plus the field's position in the
 * list, so the values climb by exactly one from ALT to z, which ends at 2131231396. The fields are
 * listed in plain character-code order of their names: capitals sort first, then digits-free
 * underscores, then lower case, and a name that is a prefix of another comes before it. Because
 * each field is a static final int set from a literal, Java treats it as a compile-time constant,
 * and other classes copy the number into their own compiled code.
 */
package com.hikvision.thermal;

/**
 * Being final, the class can't be subclassed, and every member is static, so callers read the
 * constants through the class name and never need an instance. Compile-time constants are inlined
 * where they are used, so a changed value reaches a calling class only after that class is
 * recompiled; a class compiled earlier keeps the old number.
 */
public final class ViewIds {
  /**
   * ALT holds the lowest value, 2131230720, at offset zero. Every later field can be checked
   * against the rule value = 2131230720 + position. For example, CTRL at position 1 gives
   * 2131230721. A gap or a repeat anywhere breaks that check, which makes a hand edit easy to spot
   * when scanning the list.
   */
  public static final int ALT = 2131230720;

  public static final int CTRL = 2131230721;

  /**
   * The order follows character codes, not a separate upper-case group. DocumentHelpFragment sits
   * between CTRL and FUNCTION because 'D' falls between 'C' and 'F', so it takes position 2, value
   * 2131230722. Mixed-case names such as this one are ordered with the all-capital names by their
   * first letter.
   */
  public static final int DocumentHelpFragment = 2131230722;

  public static final int FUNCTION = 2131230723;

  public static final int LB = 2131230724;

  public static final int LT = 2131230725;

  public static final int META = 2131230726;

  public static final int OpenSourceFragment = 2131230727;

  public static final int RB = 2131230728;

  public static final int RT = 2131230729;

  public static final int SHIFT = 2131230730;

  public static final int SYM = 2131230731;

  /**
   * aboutFragment is the first name starting with a lower-case letter. Its offset of 12 equals the
   * number of capital-led names above it, 2131230720 + 12 = 2131230732, because every capital
   * letter's code is lower than every lower-case letter's code.
   */
  public static final int aboutFragment = 2131230732;

  public static final int accessibility_action_clickable_span = 2131230733;

  /**
   * The 32 accessibility_custom_action fields fill 2131230734 through 2131230765 as one block,
   * ordered by their suffixes as text: 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9. So an
   * index can't be turned into a value by adding it to accessibility_custom_action_0. For example,
   * 2131230734 + 2 is 2131230736, which is accessibility_custom_action_10, while the _2 field
   * holds 2131230746.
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
   * accessibility_custom_action_2 is twelve above _0, not two. Suffixes 0 and 1 and the ten
   * suffixes 10 to 19 all sort before "2" when compared as text, so 2131230734 + 12 = 2131230746.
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

  /**
   * accessibility_custom_action_3 lands at 2131230757, right after _29 and before _30. The
   * single-character suffix "3" is a prefix of "30" and "31", so it sorts ahead of them.
   */
  public static final int accessibility_custom_action_3 = 2131230757;

  public static final int accessibility_custom_action_30 = 2131230758;

  public static final int accessibility_custom_action_31 = 2131230759;

  public static final int accessibility_custom_action_4 = 2131230760;

  public static final int accessibility_custom_action_5 = 2131230761;

  public static final int accessibility_custom_action_6 = 2131230762;

  public static final int accessibility_custom_action_7 = 2131230763;

  public static final int accessibility_custom_action_8 = 2131230764;

  /**
   * accessibility_custom_action_9 closes the block at 2131230765. Suffixes 4 through 9 sit at the
   * end because each of their first digits sorts above the "3" that starts _30 and _31.
   */
  public static final int accessibility_custom_action_9 = 2131230765;

  /**
   * action0 opens the names that begin with "action" at 2131230766. The digit '0' has a lower code
   * than any letter, so it precedes actionAdjustBtn. Since all values are distinct, any subset of
   * these constants can serve as case labels in one switch without a duplicate-label compile
   * error.
   */
  public static final int action0 = 2131230766;

  public static final int actionAdjustBtn = 2131230767;

  public static final int actionAlarmBtn = 2131230768;

  public static final int actionBoxTemperatureBtn = 2131230769;

  public static final int actionBrighnessBtn = 2131230770;

  public static final int actionCelsiusBtn = 2131230771;

  public static final int actionCenterPointBtn = 2131230772;

  public static final int actionClearRuleBtn = 2131230773;

  public static final int actionCommentsBtn = 2131230774;

  public static final int actionContrastBtn = 2131230775;

  public static final int actionCustomPointTempBtn = 2131230776;

  public static final int actionDeviceInfoBtn = 2131230777;

  public static final int actionDistanceBtn = 2131230778;

  public static final int actionDocumentHelpFragment = 2131230779;

  public static final int actionEmissivityBtn = 2131230780;

  public static final int actionEnviTemperatureBtn = 2131230781;

  public static final int actionEnvironmentBtn = 2131230782;

  public static final int actionFahrenheitBtn = 2131230783;

  public static final int actionHighTempAlarmBtn = 2131230784;

  public static final int actionHighestPointBtn = 2131230785;

  public static final int actionImagingBtn = 2131230786;

  public static final int actionImagingContainer = 2131230787;

  public static final int actionIsulationAlarmBtn = 2131230788;

  public static final int actionKelvinBtn = 2131230789;

  public static final int actionLocationAlarmBtn = 2131230790;

  public static final int actionLowAlarmBtn = 2131230791;

  public static final int actionLowestPointBtn = 2131230792;

  public static final int actionMicPhoneBtn = 2131230793;

  public static final int actionModeFuseBtn = 2131230794;

  public static final int actionModePipBtn = 2131230795;

  public static final int actionModeThermalBtn = 2131230796;

  public static final int actionModeVisibleLightBtn = 2131230797;

  public static final int actionNavigateToFeedback = 2131230798;

  /**
   * actionPesudoBtn (2131230799) and actionPseudoBtn (2131230800) are two separate fields with
   * different values. A comparison against one never matches the other, so the exact spelling
   * matters at every use.
   */
  public static final int actionPesudoBtn = 2131230799;

  public static final int actionPseudoBtn = 2131230800;

  public static final int actionScaleBtn = 2131230801;

  public static final int actionSettingBtn = 2131230802;

  public static final int actionSettingContainer = 2131230803;

  public static final int actionTempAlarmContainer = 2131230804;

  public static final int actionTemperatureRuleContainer = 2131230805;

  public static final int actionTemperatureUnitBtn = 2131230806;

  public static final int actionTemperatureUnitContainer = 2131230807;

  public static final int actionThermalModeBtn = 2131230808;

  public static final int actionThermalPointBtn = 2131230809;

  public static final int actionThermalRuleBtn = 2131230810;

  public static final int actionThermalRuleContainer = 2131230811;

  public static final int actionToAboutFragment = 2131230812;

  public static final int actionToActiveDevice = 2131230813;

  public static final int actionToGuideFragment = 2131230814;

  public static final int actionToMainFragment = 2131230815;

  public static final int actionToManualLoginFragment = 2131230816;

  public static final int actionToOpenSourceFragment = 2131230817;

  public static final int actionToSearchDeviceFragment = 2131230818;

  public static final int actionToSettingFragment = 2131230819;

  public static final int actionToStorageFragment = 2131230820;

  public static final int actionToUserGuideFragment = 2131230821;

  public static final int actionUserGuideToMainFragment = 2131230822;

  /**
   * action_alarmMessageFragment_to_alarmMessageDetailFragment, at 2131230823, comes after every
   * camel-case actionXxx name such as actionUserGuideToMainFragment (2131230822). The underscore's
   * code is above all capitals but below all lower-case letters, which is also why
   * action_userGuideFragment_to_softwareLicensingFragment (2131230845) precedes actions
   * (2131230846).
   */
  public static final int action_alarmMessageFragment_to_alarmMessageDetailFragment = 2131230823;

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
   * action_imageManagerFragment_to_albumHorizontalFragment follows action_image directly,
   * 2131230834 then 2131230835. When one name is a prefix of another, the shorter name sorts
   * first, and the longer one fits before action_menu_divider because 'M' is lower than '_'.
   */
  public static final int action_imageManagerFragment_to_albumHorizontalFragment = 2131230835;

  public static final int action_menu_divider = 2131230836;

  public static final int action_menu_presenter = 2131230837;

  public static final int action_mode_bar = 2131230838;

  public static final int action_mode_bar_stub = 2131230839;

  public static final int action_mode_close_button = 2131230840;

  public static final int action_onlineReFragment_to_alarmMessageDetailFragment = 2131230841;

  public static final int action_onlineReFragment_to_alarmMessageFragment = 2131230842;

  public static final int action_softwareLicensingFragment_to_userGuideFragment = 2131230843;

  public static final int action_text = 2131230844;

  public static final int action_userGuideFragment_to_softwareLicensingFragment = 2131230845;

  public static final int actions = 2131230846;

  public static final int activeDeviceBtn = 2131230847;

  public static final int activeDeviceFragment = 2131230848;

  public static final int activity_chooser_view_content = 2131230849;

  public static final int add = 2131230850;

  public static final int alarmImage = 2131230851;

  public static final int alarmIv = 2131230852;

  public static final int alarmLight = 2131230853;

  public static final int alarmMessageDetailFragment = 2131230854;

  public static final int alarmMessageFragment = 2131230855;

  public static final int alarmTypeIndicator = 2131230856;

  public static final int albumContainer = 2131230857;

  public static final int albumDate = 2131230858;

  public static final int albumHorizontalFragment = 2131230859;

  public static final int albumHorizontalRV = 2131230860;

  public static final int albumRV = 2131230861;

  public static final int albumThumbnail = 2131230862;

  public static final int album_nav_graph = 2131230863;

  public static final int alertTitle = 2131230864;

  public static final int all = 2131230865;

  public static final int alreadyUsedStorage = 2131230866;

  public static final int alreadyUsedStorageSecond = 2131230867;

  public static final int always = 2131230868;

  public static final int animationImage = 2131230869;

  public static final int appStartUp = 2131230870;

  /**
   * The arrow fields occupy 2131230871 to 2131230882, in this order: arrow_down, arrow_left,
   * arrow_left_down, arrow_left_up, arrow_right and its two variants, the four arrow_sub variants,
   * then arrow_up. A direction can't be derived as a fixed offset from arrow_down, because the
   * prefix rule and the "sub" names break any regular spacing.
   */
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

  public static final int augustusVideo = 2131230884;

  public static final int auto = 2131230885;

  public static final int autoContrast = 2131230886;

  public static final int autoLoginSwitch = 2131230887;

  public static final int autoMaxTemp = 2131230888;

  public static final int autoMinTemp = 2131230889;

  public static final int availableDevices = 2131230890;

  /**
   * backButton (2131230891), backIv (2131230892) and background (2131230893) show case ordering
   * within one prefix. 'B' and 'I' are capitals and sort below the lower-case 'g', so the plain
   * word comes last.
   */
  public static final int backButton = 2131230891;

  public static final int backIv = 2131230892;

  public static final int background = 2131230893;

  public static final int barrier = 2131230894;

  public static final int beginning = 2131230895;

  public static final int blackHot = 2131230896;

  public static final int blocking = 2131230897;

  public static final int bottom = 2131230898;

  public static final int bottomActionContainer = 2131230899;

  public static final int bottomBar = 2131230900;

  public static final int bottomImage = 2131230901;

  /**
   * box1TempDescription, box2TempDescription and box3TempDescription are consecutive (2131230902
   * to 2131230904), so box2 is box1 + 1 for now. That holds only while nothing sorts between them.
   * A new name such as box1TempDetail would land after box1TempDescription, and if the numbering
   * is kept, box2 and box3 and every later field would move up by one.
   */
  public static final int box1TempDescription = 2131230902;

  public static final int box2TempDescription = 2131230903;

  public static final int box3TempDescription = 2131230904;

  public static final int boxTempContainer = 2131230905;

  public static final int btn_update = 2131230906;

  public static final int buttonPanel = 2131230907;

  public static final int button_layout = 2131230908;

  public static final int button_top_divider = 2131230909;

  public static final int cancel = 2131230910;

  public static final int cancelBtn = 2131230911;

  public static final int cancel_action = 2131230912;

  public static final int capture = 2131230913;

  public static final int center = 2131230914;

  public static final int centerActionContainer = 2131230915;

  public static final int centerActionParent = 2131230916;

  public static final int center_horizontal = 2131230917;

  public static final int center_vertical = 2131230918;

  public static final int chains = 2131230919;

  public static final int checkbox = 2131230920;

  public static final int checked = 2131230921;

  public static final int chronometer = 2131230922;

  public static final int city = 2131230923;

  public static final int clamp = 2131230924;

  public static final int clip_horizontal = 2131230925;

  public static final int clip_vertical = 2131230926;

  public static final int closeDialog = 2131230927;

  public static final int closeOnlineFragment = 2131230928;

  public static final int collapseActionView = 2131230929;

  /**
   * color1 (2131230930), color1Text (2131230931) and color2 (2131230932) interleave. So color2 is
   * color1 + 2, not + 1, and arithmetic between numbered siblings depends on exactly which names
   * exist.
   */
  public static final int color1 = 2131230930;

  public static final int color1Text = 2131230931;

  public static final int color2 = 2131230932;

  public static final int color2Text = 2131230933;

  public static final int combined = 2131230934;

  public static final int confirm = 2131230935;

  public static final int confirmBtn = 2131230936;

  public static final int container = 2131230937;

  public static final int content = 2131230938;

  public static final int contentPanel = 2131230939;

  public static final int contrastContainer = 2131230940;

  public static final int coordinator = 2131230941;

  public static final int currentTemperature = 2131230942;

  public static final int currentTv = 2131230943;

  public static final int custom = 2131230944;

  public static final int customContrast = 2131230945;

  public static final int customPanel = 2131230946;

  public static final int custom_image = 2131230947;

  public static final int dataBinding = 2131230948;

  public static final int decor_content_parent = 2131230949;

  public static final int deepBlue = 2131230950;

  public static final int default_activity_button = 2131230951;

  public static final int delLayout = 2131230952;

  public static final int deleteBtn = 2131230953;

  public static final int deleteBtnHorizontal = 2131230954;

  public static final int deleteIv = 2131230955;

  public static final int description = 2131230956;

  public static final int descriptionLayout = 2131230957;

  public static final int desert = 2131230958;

  public static final int design_bottom_sheet = 2131230959;

  public static final int design_menu_item_action_area = 2131230960;

  public static final int design_menu_item_action_area_stub = 2131230961;

  public static final int design_menu_item_text = 2131230962;

  public static final int design_navigation_view = 2131230963;

  public static final int detail = 2131230964;

  public static final int details_text = 2131230965;

  /**
   * The names starting with "device" form one run from deviceContent (2131230966) to
   * deviceUpdateTip (2131230988), which is 23 values. The ordering inside the run is by character
   * code, so deviceFPGAVersionContainer precedes deviceIcon because 'F' is lower than 'I'.
   */
  public static final int deviceContent = 2131230966;

  public static final int deviceFPGAVersionContainer = 2131230967;

  public static final int deviceFPGAVersionTV = 2131230968;

  public static final int deviceHasBeenConnectedBtn = 2131230969;

  public static final int deviceIcon = 2131230970;

  public static final int deviceListRV = 2131230971;

  public static final int deviceLogout = 2131230972;

  public static final int deviceName = 2131230973;

  public static final int deviceNameContainer = 2131230974;

  public static final int deviceNameET = 2131230975;

  public static final int deviceNotFoundCard = 2131230976;

  public static final int deviceNotFoundTip = 2131230977;

  public static final int deviceSerialContainer = 2131230978;

  public static final int deviceSerialNo = 2131230979;

  public static final int deviceSerialTV = 2131230980;

  public static final int deviceSettingBtn = 2131230981;

  public static final int deviceSoftwareVersionContainer = 2131230982;

  public static final int deviceSoftwareVersionTV = 2131230983;

  public static final int deviceStatus = 2131230984;

  public static final int deviceTypeContainer = 2131230985;

  public static final int deviceTypeTV = 2131230986;

  public static final int deviceUpdateContainer = 2131230987;

  public static final int deviceUpdateTip = 2131230988;

  public static final int dialogDeviceTitleTV = 2131230989;

  public static final int dialogPasswordET = 2131230990;

  public static final int dialogTip = 2131230991;

  public static final int dialogTitle = 2131230992;

  public static final int dialog_button = 2131230993;

  public static final int dimensions = 2131230994;

  public static final int direct = 2131230995;

  public static final int disableHome = 2131230996;

  public static final int dispatchCenterNaviHost = 2131230997;

  public static final int divider = 2131230998;

  public static final int dividerLine = 2131230999;

  /**
   * divider_view is at position 280, and 2131230720 + 280 = 2131231000, a round checkpoint for
   * verifying the sequence by hand. Its neighbours show all three tiers: divider (2131230998),
   * then dividerLine (2131230999), then divider_view.
   */
  public static final int divider_view = 2131231000;

  public static final int download = 2131231001;

  public static final int downloadBtn = 2131231002;

  public static final int downloadBtnHorizontal = 2131231003;

  public static final int downloadProgress = 2131231004;

  public static final int dropDownIcon = 2131231005;

  public static final int editBtn = 2131231006;

  public static final int edit_query = 2131231007;

  /**
   * end (2131231008), endTime (2131231009) and end_padder (2131231010) repeat the same pattern.
   * The bare word sorts first, then the capital-led suffix, then the underscore suffix.
   */
  public static final int end = 2131231008;

  public static final int endTime = 2131231009;

  public static final int end_padder = 2131231010;

  public static final int enterAlways = 2131231011;

  public static final int enterAlwaysCollapsed = 2131231012;

  public static final int errorTipsTextView = 2131231013;

  public static final int errorToastTip = 2131231014;

  public static final int error_frame = 2131231015;

  public static final int error_x = 2131231016;

  public static final int exitUntilCollapsed = 2131231017;

  public static final int expand_activities_button = 2131231018;

  public static final int expanded_menu = 2131231019;

  public static final int eyeSightBtn = 2131231020;

  public static final int feedBack = 2131231021;

  public static final int feedbackFragment = 2131231022;

  public static final int fill = 2131231023;

  public static final int fill_horizontal = 2131231024;

  public static final int fill_vertical = 2131231025;

  public static final int filled = 2131231026;

  public static final int fixed = 2131231027;

  public static final int forever = 2131231028;

  public static final int functionMenu = 2131231029;

  /**
   * fuse1 (2131231030) and fuse2 (2131231031) precede fuseBlackWhite (2131231032) because digits
   * have lower codes than capital letters.
   */
  public static final int fuse1 = 2131231030;

  public static final int fuse2 = 2131231031;

  public static final int fuseBlackWhite = 2131231032;

  public static final int ghost_view = 2131231033;

  public static final int gif_web_view = 2131231034;

  public static final int glide_custom_view_target_tag = 2131231035;

  public static final int gone = 2131231036;

  public static final int group_divider = 2131231037;

  public static final int groups = 2131231038;

  public static final int guideFragment = 2131231039;

  public static final int helpTV = 2131231040;

  public static final int hikthermaldeviceconfigFragment = 2131231041;

  public static final int hikthermaldeviceconfig_nav_graph = 2131231042;

  public static final int hikthermalonline_nav_graph = 2131231043;

  public static final int hikthermaltab = 2131231044;

  public static final int hikvisionTitle = 2131231045;

  public static final int home = 2131231046;

  public static final int homeAsUp = 2131231047;

  public static final int hotBlack = 2131231048;

  public static final int hotGreen = 2131231049;

  public static final int hotRed = 2131231050;

  public static final int hotWhite = 2131231051;

  public static final int ib_close = 2131231052;

  public static final int iceFire = 2131231053;

  public static final int icon = 2131231054;

  public static final int iconTitle = 2131231055;

  public static final int icon_group = 2131231056;

  public static final int ifRoom = 2131231057;

  public static final int ikonwBtn = 2131231058;

  public static final int image = 2131231059;

  public static final int imageLoaderTitle = 2131231060;

  public static final int imageManagerCard = 2131231061;

  public static final int imageManagerFragment = 2131231062;

  public static final int image_frame = 2131231063;

  public static final int indicator = 2131231064;

  public static final int info = 2131231065;

  public static final int innerContainer = 2131231066;

  public static final int inputContent = 2131231067;

  public static final int inputContentLeft = 2131231068;

  public static final int inputContentRight = 2131231069;

  public static final int invisible = 2131231070;

  public static final int ipAddress = 2131231071;

  /**
   * ironRed1 and ironRed2 are adjacent, at 2131231072 and 2131231073, so their difference is one.
   */
  public static final int ironRed1 = 2131231072;

  public static final int ironRed2 = 2131231073;

  public static final int italic = 2131231074;

  public static final int itemContainer = 2131231075;

  public static final int item_touch_helper_previous_elevation = 2131231076;

  public static final int iv = 2131231077;

  public static final int iv_bg = 2131231078;

  public static final int jump = 2131231079;

  public static final int jumpTip = 2131231080;

  public static final int jumpToSoftwareLicensing = 2131231081;

  public static final int jungle = 2131231082;

  public static final int kDialogForgetPassword = 2131231083;

  public static final int labeled = 2131231084;

  public static final int largeLabel = 2131231085;

  public static final int laserOpenSwitch = 2131231086;

  public static final int left = 2131231087;

  public static final int leftBottom = 2131231088;

  public static final int leftTemp = 2131231089;

  public static final int leftTop = 2131231090;

  public static final int left_button = 2131231091;

  public static final int line = 2131231092;

  /**
   * line1 (2131231093) and line3 (2131231094) are neighbours. So line3 is line1 + 1, not + 2; the
   * suffix digit says nothing about spacing.
   */
  public static final int line1 = 2131231093;

  public static final int line3 = 2131231094;

  public static final int listMode = 2131231095;

  public static final int list_item = 2131231096;

  public static final int liveViewWindow = 2131231097;

  public static final int liveview_pageindicator_item_layout = 2131231098;

  public static final int liveview_pageindicator_item_text = 2131231099;

  public static final int loadingBg = 2131231100;

  public static final int loadingView = 2131231101;

  public static final int loading_progressbar = 2131231102;

  public static final int mainFragment = 2131231103;

  public static final int manualLoginCard = 2131231104;

  public static final int manualLoginFragment = 2131231105;

  public static final int manualLoginTitle = 2131231106;

  public static final int manualMaxTemp = 2131231107;

  public static final int manualMinTemp = 2131231108;

  public static final int mask_left = 2131231109;

  public static final int mask_right = 2131231110;

  public static final int masked = 2131231111;

  public static final int material_progress = 2131231112;

  public static final int material_progress_frame = 2131231113;

  public static final int media_actions = 2131231114;

  public static final int message = 2131231115;

  public static final int messageDate = 2131231116;

  public static final int messageList = 2131231117;

  public static final int message_date = 2131231118;

  public static final int middle = 2131231119;

  public static final int mini = 2131231120;

  public static final int minus = 2131231121;

  public static final int mirror = 2131231122;

  public static final int moreDark = 2131231123;

  public static final int mtrl_child_content_container = 2131231124;

  public static final int mtrl_internal_children_alpha_tag = 2131231125;

  public static final int multiply = 2131231126;

  public static final int nav_controller_view_tag = 2131231127;

  public static final int nav_host_fragment = 2131231128;

  public static final int navigation_header_container = 2131231129;

  public static final int never = 2131231130;

  public static final int next_indicator = 2131231131;

  public static final int non_button_layout = 2131231132;

  public static final int none = 2131231133;

  public static final int normal = 2131231134;

  public static final int notification_background = 2131231135;

  public static final int notification_main_column = 2131231136;

  public static final int notification_main_column_container = 2131231137;

  /**
   * off (2131231138) and on (2131231140) are two apart, not adjacent. offlineFragment (2131231139)
   * sorts between them because "off" is a prefix of it and "offl" is lower than "on".
   */
  public static final int off = 2131231138;

  public static final int offlineFragment = 2131231139;

  public static final int on = 2131231140;

  public static final int onAttachStateChangeListener = 2131231141;

  public static final int onDateChanged = 2131231142;

  public static final int onlineFragment = 2131231143;

  public static final int onlineReFragment = 2131231144;

  public static final int onlineSearchTitle = 2131231145;

  public static final int onlineTopBarTitle = 2131231146;

  public static final int openResource = 2131231147;

  public static final int openSourceTV = 2131231148;

  public static final int outline = 2131231149;

  public static final int ovalRl = 2131231150;

  public static final int packed = 2131231151;

  public static final int pageindicator = 2131231152;

  public static final int parallax = 2131231153;

  public static final int parent = 2131231154;

  public static final int parentContainer = 2131231155;

  public static final int parentPanel = 2131231156;

  public static final int parent_matrix = 2131231157;

  /**
   * passwordConfirm, passwordET and the three passwordLevel fields run from 2131231158 to
   * 2131231162. They are ordered by the capital after "password": 'C', then 'E', then 'L'.
   */
  public static final int passwordConfirm = 2131231158;

  public static final int passwordET = 2131231159;

  public static final int passwordLevelContainer = 2131231160;

  public static final int passwordLevelText = 2131231161;

  public static final int passwordLevelView = 2131231162;

  public static final int pause = 2131231163;

  public static final int pauseDownload = 2131231164;

  public static final int pdfView = 2131231165;

  public static final int percent = 2131231166;

  public static final int picIv = 2131231167;

  public static final int picParent = 2131231168;

  public static final int pictureContainer = 2131231169;

  public static final int pictureIV = 2131231170;

  public static final int picturePreviewBtn = 2131231171;

  public static final int pictureTextView = 2131231172;

  public static final int pin = 2131231173;

  public static final int plus = 2131231174;

  public static final int pointDescription = 2131231175;

  public static final int pointIndicator = 2131231176;

  public static final int progressBar = 2131231177;

  public static final int progressText = 2131231178;

  public static final int progressWheel = 2131231179;

  public static final int progress_circular = 2131231180;

  public static final int progress_dialog = 2131231181;

  public static final int progress_horizontal = 2131231182;

  public static final int pseudoActionParent = 2131231183;

  public static final int pseudoAutoColorIndicator = 2131231184;

  public static final int pseudoBtn = 2131231185;

  public static final int pseudoManualColorIndicator = 2131231186;

  public static final int pseudoModeContainer = 2131231187;

  public static final int puce = 2131231188;

  public static final int pull_to_refresh_load_progress = 2131231189;

  public static final int pull_to_refresh_loadmore_text = 2131231190;

  public static final int qrCode = 2131231191;

  public static final int radio = 2131231192;

  public static final int rain = 2131231193;

  public static final int rainbow = 2131231194;

  public static final int recordTime = 2131231195;

  public static final int recording_iv = 2131231196;

  public static final int rectangleContainer = 2131231197;

  public static final int redHot = 2131231198;

  public static final int refreshBtn = 2131231199;

  public static final int registeredIv = 2131231200;

  public static final int registeredLayout = 2131231201;

  public static final int repeat = 2131231202;

  public static final int researchBtn = 2131231203;

  public static final int researchDialogBtn = 2131231204;

  public static final int restStorageSize = 2131231205;

  public static final int right = 2131231206;

  public static final int rightBottom = 2131231207;

  public static final int rightRop = 2131231208;

  public static final int rightTemp = 2131231209;

  public static final int right_button = 2131231210;

  public static final int right_icon = 2131231211;

  public static final int right_side = 2131231212;

  public static final int ruler = 2131231213;

  public static final int savePicture = 2131231214;

  public static final int save_image_matrix = 2131231215;

  public static final int save_non_transition_alpha = 2131231216;

  public static final int save_scale_type = 2131231217;

  /**
   * screen is at position 498, since 2131230720 + 498 = 2131231218. It is a second checkpoint in
   * the lower half of the table.
   */
  public static final int screen = 2131231218;

  public static final int scroll = 2131231219;

  public static final int scrollIndicatorDown = 2131231220;

  public static final int scrollIndicatorUp = 2131231221;

  public static final int scrollView = 2131231222;

  public static final int scrollable = 2131231223;

  public static final int sea = 2131231224;

  public static final int searchDeviceFragment = 2131231225;

  public static final int searchOnlineCard = 2131231226;

  public static final int searchRipple = 2131231227;

  public static final int searchTip = 2131231228;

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

  public static final int secondMenu = 2131231239;

  public static final int selectBtn = 2131231240;

  public static final int select_dialog_listview = 2131231241;

  public static final int selected = 2131231242;

  public static final int settingFragment = 2131231243;

  public static final int settingTemperature = 2131231244;

  public static final int settingTv = 2131231245;

  public static final int shortTime = 2131231246;

  public static final int shortcut = 2131231247;

  public static final int showCustom = 2131231248;

  public static final int showHome = 2131231249;

  public static final int showTitle = 2131231250;

  public static final int smallLabel = 2131231251;

  public static final int snackbar_action = 2131231252;

  public static final int snackbar_text = 2131231253;

  public static final int snap = 2131231254;

  public static final int snapMargins = 2131231255;

  public static final int snow = 2131231256;

  public static final int softLicenseProtocol = 2131231257;

  public static final int softwareLicensingFragment = 2131231258;

  public static final int softwarePermission = 2131231259;

  public static final int spacer = 2131231260;

  public static final int speaking_iv = 2131231261;

  public static final int splashFragment = 2131231262;

  public static final int split_action_bar = 2131231263;

  public static final int spread = 2131231264;

  public static final int spread_inside = 2131231265;

  /**
   * src_atop, src_in and src_over take 2131231266 to 2131231268, in the alphabetical order of
   * their suffixes.
   */
  public static final int src_atop = 2131231266;

  public static final int src_in = 2131231267;

  public static final int src_over = 2131231268;

  public static final int st_background = 2131231269;

  public static final int st_container = 2131231270;

  public static final int st_details = 2131231271;

  public static final int st_title = 2131231272;

  public static final int standard = 2131231273;

  /**
   * start (2131231274) is followed by startOrStopBtn, startRightNow and startTime, in that order,
   * because 'O', 'R' and 'T' rise in code.
   */
  public static final int start = 2131231274;

  public static final int startOrStopBtn = 2131231275;

  public static final int startRightNow = 2131231276;

  public static final int startTime = 2131231277;

  public static final int statusImage = 2131231278;

  public static final int status_bar_latest_event_content = 2131231279;

  public static final int storageFragment = 2131231280;

  public static final int storageProgress = 2131231281;

  public static final int storageSpace = 2131231282;

  public static final int stretch = 2131231283;

  public static final int submenuarrow = 2131231284;

  public static final int submit_area = 2131231285;

  public static final int success_frame = 2131231286;

  public static final int success_tick = 2131231287;

  public static final int surface = 2131231288;

  public static final int suspensionBar = 2131231289;

  public static final int sweetToastTip = 2131231290;

  public static final int swipeRefreshLayout = 2131231291;

  /**
   * tabAuto, tabManual and tabMode are consecutive at 2131231292 to 2131231294. tabManual precedes
   * tabMode because 'a' is lower than 'o'.
   */
  public static final int tabAuto = 2131231292;

  public static final int tabManual = 2131231293;

  public static final int tabMode = 2131231294;

  /**
   * The eight tag_ fields run from 2131231295 to 2131231302. The five tag_accessibility ones come
   * first because "tag_a" is lower than "tag_s", "tag_t" and "tag_u".
   */
  public static final int tag_accessibility_actions = 2131231295;

  public static final int tag_accessibility_clickable_spans = 2131231296;

  public static final int tag_accessibility_heading = 2131231297;

  public static final int tag_accessibility_pane_title = 2131231298;

  public static final int tag_screen_reader_focusable = 2131231299;

  public static final int tag_transition_group = 2131231300;

  public static final int tag_unhandled_key_event_manager = 2131231301;

  public static final int tag_unhandled_key_listeners = 2131231302;

  public static final int takePictureOrVideoBtn = 2131231303;

  public static final int temperature = 2131231304;

  public static final int testDownload = 2131231305;

  public static final int testImage = 2131231306;

  public static final int tests = 2131231307;

  public static final int text = 2131231308;

  public static final int text2 = 2131231309;

  public static final int textSpacerNoButtons = 2131231310;

  public static final int textSpacerNoTitle = 2131231311;

  public static final int textStart = 2131231312;

  public static final int textView = 2131231313;

  public static final int textWatcher = 2131231314;

  public static final int text_input_password_toggle = 2131231315;

  public static final int textinput_counter = 2131231316;

  public static final int textinput_error = 2131231317;

  public static final int textinput_helper_text = 2131231318;

  public static final int texture = 2131231319;

  public static final int thermalImage = 2131231320;

  public static final int thermalImaging = 2131231321;

  public static final int thermalPicIv = 2131231322;

  public static final int thermalUsagePercent = 2131231323;

  public static final int thumbnailSelectedState = 2131231324;

  public static final int time = 2131231325;

  public static final int timeDashLine = 2131231326;

  public static final int tip = 2131231327;

  /**
   * tip (2131231327), tip1, tip2 and tipTitle (2131231330) follow the tier rule. The bare name
   * comes first, then digits, then capitals.
   */
  public static final int tip1 = 2131231328;

  public static final int tip2 = 2131231329;

  public static final int tipTitle = 2131231330;

  /**
   * title through title_text (2131231331 to 2131231335) show every tier in one run: the bare name,
   * the digit suffix title1, the capital suffix titleDividerNoCustom, then the underscore names
   * title_template and title_text.
   */
  public static final int title = 2131231331;

  public static final int title1 = 2131231332;

  public static final int titleDividerNoCustom = 2131231333;

  public static final int title_template = 2131231334;

  public static final int title_text = 2131231335;

  public static final int toSettingImageButton = 2131231336;

  public static final int toast_custom_parent = 2131231337;

  public static final int top = 2131231338;

  public static final int topBar = 2131231339;

  public static final int topPanel = 2131231340;

  public static final int touch_outside = 2131231341;

  public static final int transition_current_scene = 2131231342;

  public static final int transition_layout_save = 2131231343;

  public static final int transition_position = 2131231344;

  public static final int transition_scene_layoutid_cache = 2131231345;

  public static final int transition_transform = 2131231346;

  public static final int tvToastContent = 2131231347;

  public static final int tv_description = 2131231348;

  public static final int tv_size = 2131231349;

  public static final int tv_title = 2131231350;

  public static final int tvisionTab = 2131231351;

  public static final int tvision_deviceconfig_nav_graph = 2131231352;

  public static final int tvisiondeviceconfigFragment = 2131231353;

  public static final int tvisiononline_nav_graph = 2131231354;

  public static final int unchecked = 2131231355;

  public static final int uniform = 2131231356;

  public static final int unlabeled = 2131231357;

  public static final int unread_mark = 2131231358;

  public static final int up = 2131231359;

  public static final int updateIndicatorImage = 2131231360;

  public static final int updateTipText = 2131231361;

  public static final int updateVersionTV = 2131231362;

  public static final int updateVersionTVTvision = 2131231363;

  public static final int upgradeProgress = 2131231364;

  public static final int useLogo = 2131231365;

  public static final int userGuideFragment = 2131231366;

  public static final int versionContainer = 2131231367;

  public static final int versionContainerTvision = 2131231368;

  public static final int versionName = 2131231369;

  public static final int versionTextView = 2131231370;

  public static final int videoBtn = 2131231371;

  public static final int videoImageIndicator = 2131231372;

  public static final int videoItemContainer = 2131231373;

  public static final int videoListRV = 2131231374;

  public static final int videoPlayer = 2131231375;

  public static final int videoTextView = 2131231376;

  public static final int videoThumbnail = 2131231377;

  public static final int viewContainer = 2131231378;

  /**
   * viewPager (2131231379) sorts before view_offset_helper (2131231380) because the capital 'P' is
   * lower than '_'.
   */
  public static final int viewPager = 2131231379;

  public static final int view_offset_helper = 2131231380;

  public static final int visible = 2131231381;

  public static final int visibleLight = 2131231382;

  public static final int warning_center = 2131231383;

  public static final int warning_frame = 2131231384;

  public static final int welcomeTip = 2131231385;

  public static final int whiteHot = 2131231386;

  public static final int window_center_btn = 2131231387;

  public static final int window_item_icon_display_view = 2131231388;

  public static final int window_item_ptz_arrow_container = 2131231389;

  public static final int window_play_view_row = 2131231390;

  public static final int withText = 2131231391;

  /**
   * wrap (2131231392) precedes wrap_content (2131231393) by the prefix rule.
   */
  public static final int wrap = 2131231392;

  /**
   * The largest value in the table, 2131231396, is 16252251 below Integer.MAX_VALUE. Extending the
   * sequence one value per new field can't overflow an int for anything near that many additions.
   */
  public static final int wrap_content = 2131231393;

  public static final int x = 2131231394;

  public static final int y = 2131231395;

  public static final int z = 2131231396;
}
