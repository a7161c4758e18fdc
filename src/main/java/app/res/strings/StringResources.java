/*
 * Holds a flat table of named int constants, one per string key, grouped by name prefix. The
 * groups are the abc_ entries, app_name, search_menu_title, status_bar_notification_info_overflow,
 * and error keys under service_oblatix_, service_hcnet_, service_player_ and service_playersdk_.
 * There is no behaviour here: code elsewhere names an entry by its field and receives the number.
 * Most entries are fixed at their declaration, while the four service_player_ entries are left
 * blank and filled in by the static initializer at the end. Every value is distinct, and values
 * rise strictly in declaration order, including the four set in the static block.
 */
package app.res.strings;

/**
 * Declared final so it cannot be subclassed; it holds no instance state, and every member is a
 * static int read directly as StringResources plus the field name.
 */
public final class StringResources {

	/**
	 * Because this field is static, final and initialized with a constant, Java treats it as a
	 * compile-time constant. Classes that read it copy the number into themselves, so a changed
	 * value reaches them only after they are recompiled, and reading it does not trigger
	 * initialization of this class. The same holds for every field here that has an inline value.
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

	public static final int abc_toolbar_collapse_description = 2131689827;

	/**
	 * Values run consecutively from 2131689801 through 2131689827 above, and this entry skips
	 * 2131689828. Nothing here computes a value from its neighbours, so entries stay distinct only
	 * because each literal differs from every other.
	 */
	public static final int app_name = 2131689829;

	/**
	 * The jump from 2131689829 to 2131690197 shows that numbering is not contiguous across the
	 * table. Code that walks a numeric range between two entries would meet values that no field
	 * here holds.
	 */
	public static final int search_menu_title = 2131690197;

	/**
	 * Start of the service_oblatix_ entries, which run without gaps from 2131690198 to 2131690278,
	 * with the kError names first and the kStreamError names closing the run.
	 */
	public static final int service_oblatix_kErrorAPIMax = 2131690198;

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
	 * The kStreamError entries continue the same numbering directly from the last kError entry,
	 * 2131690271 to 2131690272, so both kinds share one range rather than each having its own.
	 */
	public static final int service_oblatix_kStreamErrorDvrVoiceOpened = 2131690272;

	public static final int service_oblatix_kStreamErrorGetStreamTimeout = 2131690273;

	public static final int service_oblatix_kStreamErrorNoRecordFile = 2131690274;

	public static final int service_oblatix_kStreamErrorNoVideoSource = 2131690275;

	public static final int service_oblatix_kStreamErrorOverMaxLink = 2131690276;

	public static final int service_oblatix_kStreamErrorSessionNotExist = 2131690277;

	public static final int service_oblatix_kStreamErrorTokenNoPermission = 2131690278;

	/**
	 * The service_hcnet_ entries follow on at 2131690279 and stay consecutive through 2131690338.
	 * Several names repeat ones from the service_oblatix_ run, such as kErrorDeviceOffline and
	 * kErrorAPIMax. Each copy still carries its own number, for example 2131690198 against
	 * 2131690279 for kErrorAPIMax, so an entry from one set never equals its namesake in the
	 * other.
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

	public static final int service_hcnet_kErrorDeviceOffline = 2131690294;

	public static final int service_hcnet_kErrorDeviceTimeout = 2131690295;

	public static final int service_hcnet_kErrorDisabledModuleStatus = 2131690296;

	public static final int service_hcnet_kErrorDvrVoiceOpened = 2131690297;

	public static final int service_hcnet_kErrorExceedsAssociateSubSystemNum = 2131690298;

	public static final int service_hcnet_kErrorExpansionBusShortCircuit = 2131690299;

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

	public static final int service_hcnet_kErrorUnOwned = 2131690333;

	public static final int service_hcnet_kErrorUnopenRemoteLockFuncation = 2131690334;

	public static final int service_hcnet_kErrorUnregisteredModule = 2131690335;

	public static final int service_hcnet_kErrorWalkTestModeStatus = 2131690336;

	public static final int service_hcnet_kErrorZoneAlarmStatus = 2131690337;

	public static final int service_hcnet_kErrorZoneFaultStatus = 2131690338;

	/**
	 * Declared as a blank final with no initializer, so Java requires the static block at the end
	 * of the class to assign it exactly once. Another class reading it gets the value from the
	 * field at run time rather than from a copied constant.
	 */
	public static final int service_player_kErrorGetStreamTimeOut;

	public static final int service_player_kErrorRecordSaveFileFailed;

	public static final int service_player_kErrorRecordSpaceFull;

	public static final int service_player_kErrorSdcardDisable;

	/**
	 * Unlike the four service_player_ fields just above, this one has an inline value and so is a
	 * compile-time constant; it continues their numbering at 2131690343.
	 */
	public static final int service_playersdk_kErrorHardDecodeNotSupportOperation = 2131690343;

	/**
	 * Last entry of the table: 2131690351 skips 2131690344 through 2131690350 after the previous
	 * field, matching the gaps seen earlier.
	 */
	public static final int status_bar_notification_info_overflow = 2131690351;

	// Assigned at class initialization, so these are not compile-time constants
	static {
		// The four assignments fill the consecutive run 2131690339 to 2131690342, between the
		// hcnet block ending at 2131690338 and the service_playersdk_ entry at 2131690343. These
		// fields are not constant expressions, so they cannot serve as case labels in a switch
		// statement. The first read of any of them from elsewhere triggers initialization of this
		// class, which runs this block before the value is returned.
		service_player_kErrorGetStreamTimeOut = 2131690339;
		service_player_kErrorRecordSaveFileFailed = 2131690340;
		service_player_kErrorRecordSpaceFull = 2131690341;
		service_player_kErrorSdcardDisable = 2131690342;
	}
}
