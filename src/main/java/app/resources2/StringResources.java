/*
 * Holds string resource identifiers as static final int constants, one per named string, with no
 * methods and no instances. The values rise with declaration order from 2131689801 to 2131690366,
 * and no two fields share a value. They are grouped by prefix: abc_ entries, app_name and
 * search_menu_title, then the service_oblatix_, service_hcnet_, service_player_ and
 * service_playersdk_ error strings, status_bar_notification_info_overflow, and finally
 * widget_augustus_window_. Most fields are compile-time constants. Eight widget_augustus_window_
 * fields are blank finals that get their values only when the static initializer at the end runs.
 */
package app.resources2;

/**
 * 字符串资源 ID
 */
public final class StringResources {
	
	/**
	 * Fields with a literal initializer are constant variables, so Java copies their numbers into
	 * every class that references them. If you change a number here, another class sees the new
	 * value only after it is recompiled as well.
	 */
	public static final int abc_action_bar_home_description = 2131689801;
	public static final int abc_action_bar_up_description = 2131689802;
	public static final int abc_action_menu_overflow_description = 2131689803;
	public static final int abc_action_mode_done = 2131689804;
	public static final int abc_activity_chooser_view_see_all = 2131689805;
	public static final int abc_activitychooserview_choose_application = 2131689806;
	public static final int abc_capital_off = 2131689807;
	public static final int abc_capital_on = 2131689808;
	public static final int abc_menu_alt_shortcut_label = 2131689809;
	public static final int abc_menu_ctrl_shortcut_label = 2131689810;
	public static final int abc_menu_delete_shortcut_label = 2131689811;
	public static final int abc_menu_enter_shortcut_label = 2131689812;
	public static final int abc_menu_function_shortcut_label = 2131689813;
	public static final int abc_menu_meta_shortcut_label = 2131689814;
	public static final int abc_menu_shift_shortcut_label = 2131689815;
	public static final int abc_menu_space_shortcut_label = 2131689816;
	public static final int abc_menu_sym_shortcut_label = 2131689817;
	public static final int abc_prepend_shortcut_label = 2131689818;
	public static final int abc_search_hint = 2131689819;
	public static final int abc_searchview_description_clear = 2131689820;
	public static final int abc_searchview_description_query = 2131689821;
	public static final int abc_searchview_description_search = 2131689822;
	public static final int abc_searchview_description_submit = 2131689823;
	public static final int abc_searchview_description_voice = 2131689824;
	public static final int abc_shareactionprovider_share_with = 2131689825;
	public static final int abc_shareactionprovider_share_with_application = 2131689826;
	/**
	 * This field ends the abc_ run, which covers 2131689801 through 2131689827 without gaps (27
	 * fields, 2131689801 + 26).
	 */
	public static final int abc_toolbar_collapse_description = 2131689827;
	/**
	 * app_name skips one value after 2131689827, so no constant in this class holds 2131689828.
	 */
	public static final int app_name = 2131689829;
	/**
	 * search_menu_title jumps to 2131690197, so no field here holds anything from 2131689830 to
	 * 2131690196. It sits directly before the service_oblatix_ range, which starts at 2131690198.
	 */
	public static final int search_menu_title = 2131690197;
	/**
	 * The service_oblatix_ group starts here and runs without gaps from 2131690198 to 2131690278,
	 * one ID per field in alphabetical order. The kStreamError entries come after the kError
	 * entries, and they continue the same sequence.
	 */
	public static final int service_oblatix_kErrorAPIMax = 2131690198;
	/**
	 * An ID here equals the group start plus the field's index in the list. kErrorAccessTokenError
	 * is at index 1, so 2131690198 + 1 = 2131690199. The last field,
	 * kStreamErrorTokenNoPermission, is 2131690198 + 80.
	 */
	public static final int service_oblatix_kErrorAccessTokenError = 2131690199;
	public static final int service_oblatix_kErrorAlarmMsg = 2131690200;
	public static final int service_oblatix_kErrorAppkey = 2131690201;
	public static final int service_oblatix_kErrorAppkeyNotBind = 2131690202;
	public static final int service_oblatix_kErrorAppkeyNotExist = 2131690203;
	public static final int service_oblatix_kErrorBindByThirdPart = 2131690204;
	public static final int service_oblatix_kErrorCameraOffline = 2131690205;
	public static final int service_oblatix_kErrorChannelNoExist = 2131690206;
	public static final int service_oblatix_kErrorCloseTerminalToRetry = 2131690207;
	public static final int service_oblatix_kErrorCloudServe = 2131690208;
	public static final int service_oblatix_kErrorCodeSign = 2131690209;
	public static final int service_oblatix_kErrorCodeSignParam = 2131690210;
	public static final int service_oblatix_kErrorCodeSignTimeOut = 2131690211;
	public static final int service_oblatix_kErrorData = 2131690212;
	public static final int service_oblatix_kErrorDeviceAdd = 2131690213;
	public static final int service_oblatix_kErrorDeviceAlreadyAdded = 2131690214;
	public static final int service_oblatix_kErrorDeviceCode = 2131690215;
	public static final int service_oblatix_kErrorDeviceExist = 2131690216;
	public static final int service_oblatix_kErrorDeviceNotExist = 2131690217;
	public static final int service_oblatix_kErrorDeviceOffline = 2131690218;
	public static final int service_oblatix_kErrorDeviceTimeout = 2131690219;
	public static final int service_oblatix_kErrorEmptyMehtod = 2131690220;
	public static final int service_oblatix_kErrorFeatureCode = 2131690221;
	public static final int service_oblatix_kErrorFloorLimit = 2131690222;
	public static final int service_oblatix_kErrorFormating = 2131690223;
	public static final int service_oblatix_kErrorFrequentRequest = 2131690224;
	public static final int service_oblatix_kErrorInvalidParams = 2131690225;
	public static final int service_oblatix_kErrorIp = 2131690226;
	public static final int service_oblatix_kErrorLeaveMsg = 2131690227;
	public static final int service_oblatix_kErrorLeftLimit = 2131690228;
	public static final int service_oblatix_kErrorLowSDK = 2131690229;
	public static final int service_oblatix_kErrorMultipleTalkAtSameTime = 2131690230;
	public static final int service_oblatix_kErrorNet = 2131690231;
	public static final int service_oblatix_kErrorNoChannel = 2131690232;
	public static final int service_oblatix_kErrorNoClound = 2131690233;
	public static final int service_oblatix_kErrorNoInvited = 2131690234;
	public static final int service_oblatix_kErrorNoPermission = 2131690235;
	public static final int service_oblatix_kErrorNoSupport = 2131690236;
	public static final int service_oblatix_kErrorNoVideo = 2131690237;
	public static final int service_oblatix_kErrorOfflineAddBySelf = 2131690238;
	public static final int service_oblatix_kErrorOfflineAdded = 2131690239;
	public static final int service_oblatix_kErrorOfflineUnAdded = 2131690240;
	public static final int service_oblatix_kErrorOnlineAddBySelf = 2131690241;
	public static final int service_oblatix_kErrorOnlineAdded = 2131690242;
	public static final int service_oblatix_kErrorOnlineUnAdded = 2131690243;
	public static final int service_oblatix_kErrorOperationFail = 2131690244;
	public static final int service_oblatix_kErrorParam = 2131690245;
	public static final int service_oblatix_kErrorParseCallback = 2131690246;
	public static final int service_oblatix_kErrorPassAim = 2131690247;
	public static final int service_oblatix_kErrorPassFail = 2131690248;
	public static final int service_oblatix_kErrorPassPauseAppkey = 2131690249;
	public static final int service_oblatix_kErrorPassPermission = 2131690250;
	public static final int service_oblatix_kErrorPassStopAppkey = 2131690251;
	public static final int service_oblatix_kErrorPassword = 2131690252;
	public static final int service_oblatix_kErrorPtzCommodNotSupport = 2131690253;
	public static final int service_oblatix_kErrorPtzFail = 2131690254;
	public static final int service_oblatix_kErrorPtzNoPermission = 2131690255;
	public static final int service_oblatix_kErrorPtzResetting = 2131690256;
	public static final int service_oblatix_kErrorRightLimit = 2131690257;
	public static final int service_oblatix_kErrorSDKSecurity = 2131690258;
	public static final int service_oblatix_kErrorSerialNo = 2131690259;
	public static final int service_oblatix_kErrorServer = 2131690260;
	public static final int service_oblatix_kErrorShare = 2131690261;
	public static final int service_oblatix_kErrorShareToSelf = 2131690262;
	public static final int service_oblatix_kErrorSubAccountAdd = 2131690263;
	public static final int service_oblatix_kErrorTicket = 2131690264;
	public static final int service_oblatix_kErrorTokenErrorWithAppKey = 2131690265;
	public static final int service_oblatix_kErrorTokenTimeout = 2131690266;
	public static final int service_oblatix_kErrorUnOwned = 2131690267;
	public static final int service_oblatix_kErrorUnsupportPtz = 2131690268;
	public static final int service_oblatix_kErrorUpperLimit = 2131690269;
	public static final int service_oblatix_kErrorUserNotExist = 2131690270;
	public static final int service_oblatix_kErrorUserNotOwnVideo = 2131690271;
	/**
	 * kStreamErrorDvrVoiceOpened is 2131690272, while the similarly named
	 * service_hcnet_kErrorDvrVoiceOpened further down is 2131690297. A lookup must use the exact
	 * prefixed field.
	 */
	public static final int service_oblatix_kStreamErrorDvrVoiceOpened = 2131690272;
	public static final int service_oblatix_kStreamErrorGetStreamTimeout = 2131690273;
	public static final int service_oblatix_kStreamErrorNoRecordFile = 2131690274;
	public static final int service_oblatix_kStreamErrorNoVideoSource = 2131690275;
	/**
	 * kStreamErrorOverMaxLink is 2131690276, distinct from service_hcnet_kErrorOverMaxLink at
	 * 2131690320.
	 */
	public static final int service_oblatix_kStreamErrorOverMaxLink = 2131690276;
	public static final int service_oblatix_kStreamErrorSessionNotExist = 2131690277;
	public static final int service_oblatix_kStreamErrorTokenNoPermission = 2131690278;
	/**
	 * The service_hcnet_ group carries on directly from the last service_oblatix_ value, 2131690278.
	 * It covers 2131690279 through 2131690338. Some names, such as kErrorAPIMax,
	 * kErrorDeviceOffline and kErrorUnOwned, appear in both groups, but each group has its own ID.
	 * Matching a name alone does not identify the resource.
	 */
	public static final int service_hcnet_kErrorAPIMax = 2131690279;
	public static final int service_hcnet_kErrorAlreadyActivate = 2131690280;
	public static final int service_hcnet_kErrorArmedStatus = 2131690281;
	public static final int service_hcnet_kErrorBeAssociatedByPublicSubSystem = 2131690282;
	public static final int service_hcnet_kErrorBypassStatus = 2131690283;
	public static final int service_hcnet_kErrorChannelError = 2131690284;
	public static final int service_hcnet_kErrorCommandTimeout = 2131690285;
	public static final int service_hcnet_kErrorControlLockFailed = 2131690286;
	public static final int service_hcnet_kErrorDdnsDevOffline = 2131690287;
	public static final int service_hcnet_kErrorDdnsInterError = 2131690288;
	public static final int service_hcnet_kErrorDetectorDisconnect = 2131690289;
	public static final int service_hcnet_kErrorDetectorInTamper = 2131690290;
	public static final int service_hcnet_kErrorDetectorRegisterdByOtherPu = 2131690291;
	public static final int service_hcnet_kErrorDetectorRegisteredByOtherZone = 2131690292;
	public static final int service_hcnet_kErrorDeviceNotExist = 2131690293;
	/**
	 * Worked example of a shared name: this field is 2131690294, while
	 * service_oblatix_kErrorDeviceOffline is 2131690218, so the two are 76 apart.
	 */
	public static final int service_hcnet_kErrorDeviceOffline = 2131690294;
	public static final int service_hcnet_kErrorDeviceTimeout = 2131690295;
	public static final int service_hcnet_kErrorDisabledModuleStatus = 2131690296;
	public static final int service_hcnet_kErrorDvrVoiceOpened = 2131690297;
	public static final int service_hcnet_kErrorExceedsAssociateSubSystemNum = 2131690298;
	public static final int service_hcnet_kErrorExpansionBusShortCircuit = 2131690299;
	/**
	 * 2131690300 lies between its neighbours in the list, kErrorExpansionBusShortCircuit at
	 * 2131690299 and kErrorGettingTriggers at 2131690301. The numbering follows declaration order
	 * here even though the names do not sort that way.
	 */
	public static final int service_hcnet_kErrorOblatixTokenInvaild = 2131690300;
	public static final int service_hcnet_kErrorGettingTriggers = 2131690301;
	public static final int service_hcnet_kErrorGettingZones = 2131690302;
	public static final int service_hcnet_kErrorIsCallingNow = 2131690303;
	public static final int service_hcnet_kErrorLockDeviceBusy = 2131690304;
	public static final int service_hcnet_kErrorLockPasswordWrong = 2131690305;
	public static final int service_hcnet_kErrorMaxUserNum = 2131690306;
	public static final int service_hcnet_kErrorNameExist = 2131690307;
	public static final int service_hcnet_kErrorNetworkConnectFail = 2131690308;
	public static final int service_hcnet_kErrorNetworkSendError = 2131690309;
	public static final int service_hcnet_kErrorNoCalling = 2131690310;
	public static final int service_hcnet_kErrorNoEnoughPri = 2131690311;
	public static final int service_hcnet_kErrorNoOperation = 2131690312;
	public static final int service_hcnet_kErrorNoResource = 2131690313;
	public static final int service_hcnet_kErrorNoSupport = 2131690314;
	public static final int service_hcnet_kErrorNotActivate = 2131690315;
	public static final int service_hcnet_kErrorNotSupportModModuleAddr = 2131690316;
	public static final int service_hcnet_kErrorNotSupportOperateZone = 2131690317;
	public static final int service_hcnet_kErrorOperNoPermit = 2131690318;
	public static final int service_hcnet_kErrorOutdoorCommunication = 2131690319;
	public static final int service_hcnet_kErrorOverMaxLink = 2131690320;
	public static final int service_hcnet_kErrorPasswordError = 2131690321;
	public static final int service_hcnet_kErrorProgramModeStatus = 2131690322;
	public static final int service_hcnet_kErrorPublicSubSystemAssociateSelf = 2131690323;
	public static final int service_hcnet_kErrorPwdConflict = 2131690324;
	public static final int service_hcnet_kErrorReceiveError = 2131690325;
	public static final int service_hcnet_kErrorReceiveTimeout = 2131690326;
	public static final int service_hcnet_kErrorRegistingModule = 2131690327;
	public static final int service_hcnet_kErrorRoomNoUndefined = 2131690328;
	public static final int service_hcnet_kErrorSameEventType = 2131690329;
	public static final int service_hcnet_kErrorSearchingModule = 2131690330;
	public static final int service_hcnet_kErrorSystemLocked = 2131690331;
	public static final int service_hcnet_kErrorTransferDataError = 2131690332;
	/**
	 * 2131690333 here, against 2131690267 for service_oblatix_kErrorUnOwned.
	 */
	public static final int service_hcnet_kErrorUnOwned = 2131690333;
	public static final int service_hcnet_kErrorUnopenRemoteLockFuncation = 2131690334;
	public static final int service_hcnet_kErrorUnregisteredModule = 2131690335;
	public static final int service_hcnet_kErrorWalkTestModeStatus = 2131690336;
	public static final int service_hcnet_kErrorZoneAlarmStatus = 2131690337;
	/**
	 * This field ends the service_hcnet_ range at 2131690338. The service_player_ entries that
	 * follow continue from 2131690339.
	 */
	public static final int service_hcnet_kErrorZoneFaultStatus = 2131690338;
	/**
	 * The service_player_ group has four fields, 2131690339 through 2131690342.
	 * kErrorGetStreamTimeOut here differs from service_oblatix_kStreamErrorGetStreamTimeout at
	 * 2131690273.
	 */
	public static final int service_player_kErrorGetStreamTimeOut = 2131690339;
	public static final int service_player_kErrorRecordSaveFileFailed = 2131690340;
	public static final int service_player_kErrorRecordSpaceFull = 2131690341;
	public static final int service_player_kErrorSdcardDisable = 2131690342;
	/**
	 * service_playersdk_ has a single field at 2131690343. It directly follows the last
	 * service_player_ value.
	 */
	public static final int service_playersdk_kErrorHardDecodeNotSupportOperation = 2131690343;
	/**
	 * Seven values, 2131690344 through 2131690350, are skipped before this field, so no constant
	 * here resolves to any of them.
	 */
	public static final int status_bar_notification_info_overflow = 2131690351;
	/**
	 * This is a blank final: Java requires the static block below to assign it exactly once, or
	 * the class does not compile. Because it is not a constant variable, it cannot be a case label
	 * in a switch statement, and other classes read it at run time instead of copying its value. A
	 * second set of six skipped values, 2131690352 through 2131690357, lies between
	 * status_bar_notification_info_overflow and the first value the static block assigns.
	 */
	public static final int widget_augustus_window_kErrorEnlargeNotEnable;
	public static final int widget_augustus_window_kErrorHardDecodeLimit;
	public static final int widget_augustus_window_kErrorNoRecordFile;
	public static final int widget_augustus_window_kErrorNotPlayStatus;
	public static final int widget_augustus_window_kErrorRecordFileNotExistInCurrentTime;
	public static final int widget_augustus_window_kErrorSpeedLimited;
	/**
	 * kErrorVerifyCodeError receives 2131690364 in the static block, the last of the seven
	 * consecutive assignments that start at 2131690358.
	 */
	public static final int widget_augustus_window_kErrorVerifyCodeError;
	/**
	 * This is the only widget_augustus_window_ field with an initializer, so unlike its neighbours
	 * it is a compile-time constant. Its 2131690365 falls between the static block's 2131690364
	 * and 2131690366, which makes the group run from 2131690358 to 2131690366 without gaps.
	 */
	public static final int widget_augustus_window_kExternalStorageInsufficientSpace = 2131690365;
	/**
	 * This is also a blank final. It is set last in the static block to 2131690366, one past
	 * kExternalStorageInsufficientSpace.
	 */
	public static final int widget_augustus_window_kOblatixErrorFrequentRequest;

	static {
		// The assignments run once, in textual order, when the class is initialized. The first
		// read of any of these eight fields triggers that initialization, while reading one of the
		// literal-initialized fields does not. Until initialization finishes, code running inside
		// it would see 0 for a field not yet assigned.
		widget_augustus_window_kErrorEnlargeNotEnable = 2131690358;
		widget_augustus_window_kErrorHardDecodeLimit = 2131690359;
		widget_augustus_window_kErrorNoRecordFile = 2131690360;
		widget_augustus_window_kErrorNotPlayStatus = 2131690361;
		widget_augustus_window_kErrorRecordFileNotExistInCurrentTime = 2131690362;
		widget_augustus_window_kErrorSpeedLimited = 2131690363;
		widget_augustus_window_kErrorVerifyCodeError = 2131690364;
		// kOblatixErrorFrequentRequest gets 2131690366. Its name resembles
		// service_oblatix_kErrorFrequentRequest at 2131690224, but the two are separate IDs and
		// are not interchangeable.
		widget_augustus_window_kOblatixErrorFrequentRequest = 2131690366;
	}

}
