/*
 * Declares integer ids as compile-time constants in two groups: general names first, then the
 * service_hcnet_kError names that HcNetErrorTable passes to getString when it builds its
 * code-to-message table. The class holds no state and no logic; its only job is to give each id a
 * name.
 */
package app.hcnet.errors;

/**
 * Final, with only static final int fields, so it cannot be subclassed. Each field is a constant
 * variable that javac copies into the classes that use it, so changing a value here takes effect
 * there only after those classes are recompiled too.
 */
public final class HcNetStringIds {
    /**
     * Each name in this group has its own value, with no two equal, so none of them aliases
     * another.
     */
    public static final int abc_action_bar_home_description = 2131689801;
    public static final int abc_action_bar_up_description = 2131689802;
    public static final int abc_action_menu_overflow_description = 2131689803;
    public static final int abc_action_mode_done = 2131689804;
    public static final int abc_activity_chooser_view_see_all = 2131689805;
    public static final int abc_activitychooserview_choose_application = 2131689806;
    public static final int abc_capital_off = 2131689807;
    public static final int abc_capital_on = 2131689808;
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
     * Written final static rather than static final; the modifier order makes no difference, and
     * this is still a constant like its neighbours.
     */
    public final static int search_menu_title = 2131690197;
    /**
     * The largest value in the file sits here, above the whole range the service group below uses.
     */
    public static final int status_bar_notification_info_overflow = 2131690351;

    /**
     * The error-message ids run in one block from here to the end of the class, each distinct, so
     * every error name maps to its own id. Codes that share a message in HcNetErrorTable do so by
     * naming the same constant, not by two constants with one value.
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
    /**
     * HcNetErrorTable refers to this constant by this exact name for both 6002 and 6003, so
     * renaming it means changing both of those entries.
     */
    public static final int service_hcnet_kErrorOblatixTokenInvaild = 2131690300;
    public static final int service_hcnet_kErrorGettingTriggers = 2131690301;
    public static final int service_hcnet_kErrorGettingZones = 2131690302;
    public static final int service_hcnet_kErrorIsCallingNow = 2131690303;
    public static final int service_hcnet_kErrorLockDeviceBusy = 2131690304;
    public static final int service_hcnet_kErrorLockPasswordWrong = 2131690305;
    public static final int service_hcnet_kErrorMaxUserNum = 2131690306;
    public static final int service_hcnet_kErrorNameExist = 2131690307;
    /**
     * Used twice in HcNetErrorTable, for codes 7 and 73.
     */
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
    /**
     * Used for codes 13 and 401.
     */
    public static final int service_hcnet_kErrorOperNoPermit = 2131690318;
    public static final int service_hcnet_kErrorOutdoorCommunication = 2131690319;
    /**
     * Used for codes 5 and 426.
     */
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
    /**
     * This is the last id in the block; a new message needs a constant here and a matching put in
     * HcNetErrorTable's initErrorMessages before any code can map to it.
     */
    public static final int service_hcnet_kErrorZoneFaultStatus = 2131690338;
}
