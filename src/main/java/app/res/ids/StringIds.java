/*
 * Holds int resource ids as static final constants, so callers name strings instead of using raw
 * numbers. Most fields are set where declared, which makes them compile-time constants that Java
 * copies into any class using them. The 80 service_oblatix fields from kErrorAPIMax to
 * kStreamErrorSessionNotExist are set in the static block instead, so they are read from this
 * class at run time, and that first read initialises it. The values are distinct and rise in the
 * order the fields are declared.
 */
package app.res.ids;

public final class StringIds {
    /**
     * The abc_ ids from here run one apart up to 0x7f0f0150.
     */
    public static final int abc_action_bar_home_description = 0x7f0f0149;

    public static final int abc_action_bar_up_description = 0x7f0f014a;

    public static final int abc_action_menu_overflow_description = 0x7f0f014b;

    public static final int abc_action_mode_done = 0x7f0f014c;

    public static final int abc_activity_chooser_view_see_all = 0x7f0f014d;

    public static final int abc_activitychooserview_choose_application = 0x7f0f014e;

    public static final int abc_capital_off = 0x7f0f014f;

    public static final int abc_capital_on = 0x7f0f0150;

    /**
     * 0x7f0f0150 is followed by 0x7f0f015b, skipping ten values, so stepping from one id to the
     * next by adding 1 fails in this group.
     */
    public static final int abc_search_hint = 0x7f0f015b;

    public static final int abc_searchview_description_clear = 0x7f0f015c;

    public static final int abc_searchview_description_query = 0x7f0f015d;

    public static final int abc_searchview_description_search = 0x7f0f015e;

    public static final int abc_searchview_description_submit = 0x7f0f015f;

    public static final int abc_searchview_description_voice = 0x7f0f0160;

    public static final int abc_shareactionprovider_share_with = 0x7f0f0161;

    public static final int abc_shareactionprovider_share_with_application = 0x7f0f0162;

    public static final int abc_toolbar_collapse_description = 0x7f0f0163;

    /**
     * 0x7f0f0164 is skipped between abc_toolbar_collapse_description and this field.
     */
    public static final int app_name = 0x7f0f0165;

    /**
     * 0x7f0f02d5 sits just below 0x7f0f02d6, the first service_oblatix id, so this value and that
     * run form one unbroken sequence from 0x7f0f02d5 to 0x7f0f0326.
     */
    public static final int search_menu_title = 0x7f0f02d5;

    /**
     * The fields from here through service_oblatix_kStreamErrorSessionNotExist are blank finals. The
     * static block below must assign each of them exactly once, or the class will not compile.
     * Their ids run consecutively from 0x7f0f02d6 to 0x7f0f0325. The last entry,
     * service_oblatix_kStreamErrorTokenNoPermission, is initialised inline at 0x7f0f0326, which
     * continues that sequence.
     */
    public static final int service_oblatix_kErrorAPIMax;

    /**
     * Each field here gets its value in the static block, in declaration order; since none of them
     * is a constant variable, they cannot serve as switch case labels or annotation values, unlike
     * the fields initialised inline.
     */
    public static final int service_oblatix_kErrorAccessTokenError;

    public static final int service_oblatix_kErrorAlarmMsg;

    public static final int service_oblatix_kErrorAppkey;

    public static final int service_oblatix_kErrorAppkeyNotBind;

    public static final int service_oblatix_kErrorAppkeyNotExist;

    public static final int service_oblatix_kErrorBindByThirdPart;

    public static final int service_oblatix_kErrorCameraOffline;

    public static final int service_oblatix_kErrorChannelNoExist;

    public static final int service_oblatix_kErrorCloseTerminalToRetry;

    public static final int service_oblatix_kErrorCloudServe;

    public static final int service_oblatix_kErrorCodeSign;

    public static final int service_oblatix_kErrorCodeSignParam;

    public static final int service_oblatix_kErrorCodeSignTimeOut;

    public static final int service_oblatix_kErrorData;

    public static final int service_oblatix_kErrorDeviceAdd;

    public static final int service_oblatix_kErrorDeviceAlreadyAdded;

    public static final int service_oblatix_kErrorDeviceCode;

    public static final int service_oblatix_kErrorDeviceExist;

    public static final int service_oblatix_kErrorDeviceNotExist;

    public static final int service_oblatix_kErrorDeviceOffline;

    public static final int service_oblatix_kErrorDeviceTimeout;

    public static final int service_oblatix_kErrorEmptyMehtod;

    public static final int service_oblatix_kErrorFeatureCode;

    public static final int service_oblatix_kErrorFloorLimit;

    public static final int service_oblatix_kErrorFormating;

    public static final int service_oblatix_kErrorFrequentRequest;

    public static final int service_oblatix_kErrorInvalidParams;

    public static final int service_oblatix_kErrorIp;

    public static final int service_oblatix_kErrorLeaveMsg;

    public static final int service_oblatix_kErrorLeftLimit;

    public static final int service_oblatix_kErrorLowSDK;

    public static final int service_oblatix_kErrorMultipleTalkAtSameTime;

    public static final int service_oblatix_kErrorNet;

    public static final int service_oblatix_kErrorNoChannel;

    public static final int service_oblatix_kErrorNoClound;

    public static final int service_oblatix_kErrorNoInvited;

    public static final int service_oblatix_kErrorNoPermission;

    public static final int service_oblatix_kErrorNoSupport;

    public static final int service_oblatix_kErrorNoVideo;

    public static final int service_oblatix_kErrorOfflineAddBySelf;

    public static final int service_oblatix_kErrorOfflineAdded;

    public static final int service_oblatix_kErrorOfflineUnAdded;

    public static final int service_oblatix_kErrorOnlineAddBySelf;

    public static final int service_oblatix_kErrorOnlineAdded;

    public static final int service_oblatix_kErrorOnlineUnAdded;

    public static final int service_oblatix_kErrorOperationFail;

    public static final int service_oblatix_kErrorParam;

    public static final int service_oblatix_kErrorParseCallback;

    public static final int service_oblatix_kErrorPassAim;

    public static final int service_oblatix_kErrorPassFail;

    public static final int service_oblatix_kErrorPassPauseAppkey;

    public static final int service_oblatix_kErrorPassPermission;

    public static final int service_oblatix_kErrorPassStopAppkey;

    public static final int service_oblatix_kErrorPassword;

    public static final int service_oblatix_kErrorPtzCommodNotSupport;

    public static final int service_oblatix_kErrorPtzFail;

    public static final int service_oblatix_kErrorPtzNoPermission;

    public static final int service_oblatix_kErrorPtzResetting;

    public static final int service_oblatix_kErrorRightLimit;

    public static final int service_oblatix_kErrorSDKSecurity;

    public static final int service_oblatix_kErrorSerialNo;

    public static final int service_oblatix_kErrorServer;

    public static final int service_oblatix_kErrorShare;

    public static final int service_oblatix_kErrorShareToSelf;

    public static final int service_oblatix_kErrorSubAccountAdd;

    public static final int service_oblatix_kErrorTicket;

    public static final int service_oblatix_kErrorTokenErrorWithAppKey;

    public static final int service_oblatix_kErrorTokenTimeout;

    public static final int service_oblatix_kErrorUnOwned;

    public static final int service_oblatix_kErrorUnsupportPtz;

    public static final int service_oblatix_kErrorUpperLimit;

    public static final int service_oblatix_kErrorUserNotExist;

    public static final int service_oblatix_kErrorUserNotOwnVideo;

    public static final int service_oblatix_kStreamErrorDvrVoiceOpened;

    public static final int service_oblatix_kStreamErrorGetStreamTimeout;

    public static final int service_oblatix_kStreamErrorNoRecordFile;

    public static final int service_oblatix_kStreamErrorNoVideoSource;

    public static final int service_oblatix_kStreamErrorOverMaxLink;

    public static final int service_oblatix_kStreamErrorSessionNotExist;

    /**
     * Unlike the 80 fields above, this is a compile-time constant, so a class using it keeps
     * 0x7f0f0326 in its own code and reads it without initialising this class.
     */
    public static final int service_oblatix_kStreamErrorTokenNoPermission = 0x7f0f0326;

    /**
     * After 0x7f0f0326 the ids jump by 0x49 to 0x7f0f036f, so the 72 values between them are not
     * assigned here.
     */
    public static final int status_bar_notification_info_overflow = 0x7f0f036f;

    static {
        // The run starts at 0x7f0f02d6 and each later line adds 1, so the 80th field,
        // kStreamErrorSessionNotExist, gets 0x7f0f02d6 + 79 = 0x7f0f0325.
        service_oblatix_kErrorAPIMax = 0x7f0f02d6;
        service_oblatix_kErrorAccessTokenError = 0x7f0f02d7;
        service_oblatix_kErrorAlarmMsg = 0x7f0f02d8;
        service_oblatix_kErrorAppkey = 0x7f0f02d9;
        service_oblatix_kErrorAppkeyNotBind = 0x7f0f02da;
        service_oblatix_kErrorAppkeyNotExist = 0x7f0f02db;
        service_oblatix_kErrorBindByThirdPart = 0x7f0f02dc;
        service_oblatix_kErrorCameraOffline = 0x7f0f02dd;
        service_oblatix_kErrorChannelNoExist = 0x7f0f02de;
        service_oblatix_kErrorCloseTerminalToRetry = 0x7f0f02df;
        service_oblatix_kErrorCloudServe = 0x7f0f02e0;
        service_oblatix_kErrorCodeSign = 0x7f0f02e1;
        service_oblatix_kErrorCodeSignParam = 0x7f0f02e2;
        service_oblatix_kErrorCodeSignTimeOut = 0x7f0f02e3;
        service_oblatix_kErrorData = 0x7f0f02e4;
        service_oblatix_kErrorDeviceAdd = 0x7f0f02e5;
        service_oblatix_kErrorDeviceAlreadyAdded = 0x7f0f02e6;
        service_oblatix_kErrorDeviceCode = 0x7f0f02e7;
        service_oblatix_kErrorDeviceExist = 0x7f0f02e8;
        service_oblatix_kErrorDeviceNotExist = 0x7f0f02e9;
        service_oblatix_kErrorDeviceOffline = 0x7f0f02ea;
        service_oblatix_kErrorDeviceTimeout = 0x7f0f02eb;
        service_oblatix_kErrorEmptyMehtod = 0x7f0f02ec;
        service_oblatix_kErrorFeatureCode = 0x7f0f02ed;
        service_oblatix_kErrorFloorLimit = 0x7f0f02ee;
        service_oblatix_kErrorFormating = 0x7f0f02ef;
        service_oblatix_kErrorFrequentRequest = 0x7f0f02f0;
        service_oblatix_kErrorInvalidParams = 0x7f0f02f1;
        service_oblatix_kErrorIp = 0x7f0f02f2;
        service_oblatix_kErrorLeaveMsg = 0x7f0f02f3;
        service_oblatix_kErrorLeftLimit = 0x7f0f02f4;
        service_oblatix_kErrorLowSDK = 0x7f0f02f5;
        service_oblatix_kErrorMultipleTalkAtSameTime = 0x7f0f02f6;
        service_oblatix_kErrorNet = 0x7f0f02f7;
        service_oblatix_kErrorNoChannel = 0x7f0f02f8;
        service_oblatix_kErrorNoClound = 0x7f0f02f9;
        service_oblatix_kErrorNoInvited = 0x7f0f02fa;
        service_oblatix_kErrorNoPermission = 0x7f0f02fb;
        service_oblatix_kErrorNoSupport = 0x7f0f02fc;
        // Two swapped values here still compile, since each field is still assigned once; only the
        // order of values shows the mix-up.
        service_oblatix_kErrorNoVideo = 0x7f0f02fd;
        service_oblatix_kErrorOfflineAddBySelf = 0x7f0f02fe;
        service_oblatix_kErrorOfflineAdded = 0x7f0f02ff;
        service_oblatix_kErrorOfflineUnAdded = 0x7f0f0300;
        service_oblatix_kErrorOnlineAddBySelf = 0x7f0f0301;
        service_oblatix_kErrorOnlineAdded = 0x7f0f0302;
        service_oblatix_kErrorOnlineUnAdded = 0x7f0f0303;
        service_oblatix_kErrorOperationFail = 0x7f0f0304;
        service_oblatix_kErrorParam = 0x7f0f0305;
        service_oblatix_kErrorParseCallback = 0x7f0f0306;
        service_oblatix_kErrorPassAim = 0x7f0f0307;
        service_oblatix_kErrorPassFail = 0x7f0f0308;
        service_oblatix_kErrorPassPauseAppkey = 0x7f0f0309;
        service_oblatix_kErrorPassPermission = 0x7f0f030a;
        service_oblatix_kErrorPassStopAppkey = 0x7f0f030b;
        service_oblatix_kErrorPassword = 0x7f0f030c;
        service_oblatix_kErrorPtzCommodNotSupport = 0x7f0f030d;
        service_oblatix_kErrorPtzFail = 0x7f0f030e;
        service_oblatix_kErrorPtzNoPermission = 0x7f0f030f;
        service_oblatix_kErrorPtzResetting = 0x7f0f0310;
        service_oblatix_kErrorRightLimit = 0x7f0f0311;
        service_oblatix_kErrorSDKSecurity = 0x7f0f0312;
        service_oblatix_kErrorSerialNo = 0x7f0f0313;
        service_oblatix_kErrorServer = 0x7f0f0314;
        service_oblatix_kErrorShare = 0x7f0f0315;
        service_oblatix_kErrorShareToSelf = 0x7f0f0316;
        service_oblatix_kErrorSubAccountAdd = 0x7f0f0317;
        service_oblatix_kErrorTicket = 0x7f0f0318;
        service_oblatix_kErrorTokenErrorWithAppKey = 0x7f0f0319;
        service_oblatix_kErrorTokenTimeout = 0x7f0f031a;
        service_oblatix_kErrorUnOwned = 0x7f0f031b;
        service_oblatix_kErrorUnsupportPtz = 0x7f0f031c;
        service_oblatix_kErrorUpperLimit = 0x7f0f031d;
        service_oblatix_kErrorUserNotExist = 0x7f0f031e;
        service_oblatix_kErrorUserNotOwnVideo = 0x7f0f031f;
        service_oblatix_kStreamErrorDvrVoiceOpened = 0x7f0f0320;
        service_oblatix_kStreamErrorGetStreamTimeout = 0x7f0f0321;
        service_oblatix_kStreamErrorNoRecordFile = 0x7f0f0322;
        service_oblatix_kStreamErrorNoVideoSource = 0x7f0f0323;
        service_oblatix_kStreamErrorOverMaxLink = 0x7f0f0324;
        // Initialisers run in textual order, so once this block ends every field holds its final
        // value, and a read from another class sees only these values because it first completes
        // this class's initialisation.
        service_oblatix_kStreamErrorSessionNotExist = 0x7f0f0325;
    }
}
