/*
 * Builds, once per process, the integer-keyed message table for errors reported by the OBLATIX SDK
 * and by its token fetch. The first getInstance call constructs the instance, and the constructor
 * fills every entry before the instance is published. Each message string is resolved through the
 * inherited getString while the table is being filled and then kept, so later calls return those
 * same strings. Several codes share one message, such as 120007, 102003 and 400901, which all map
 * to the device-offline text.
 */
package app.oblatix.errors;

import android.util.SparseArray;

import app.common.errors.ErrorTable;

import static app.res.ids.StringIds.*;

/**
 * Singleton holding the OBLATIX SDK error codes mapped to localized messages; lookups go through
 * getMessages(), keyed by the table name.
 */
public class SdkErrorTable  extends ErrorTable{
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * populated table, not a partly constructed one.
     */
    private static volatile SdkErrorTable instance;
    /**
     * SparseArray maps primitive int codes to strings without boxing. The reference is final, but
     * the contents stay mutable, and getMessages hands out this same object.
     */
    private final SparseArray<String> messages = new SparseArray<>();

    /**
     * The constructor is private, so getInstance is the only way to get a table, and populate
     * finishes before the reference is assigned.
     */
    private SdkErrorTable() {
        populate();
    }

    /**
     * Uses double-checked locking. The outer check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each building a table.
     */
    public static SdkErrorTable getInstance() {
        if (instance == null) {
            synchronized (SdkErrorTable.class) {
                if (instance == null) {
                    instance = new SdkErrorTable();
                }
            }
        }
        return instance;
    }

    /**
     * Insertion order does not matter, because SparseArray keeps its keys sorted and looks them up
     * by binary search. Putting the same code twice would keep only the later message.
     */
    private void populate() {
        messages.put(110001, getString(service_oblatix_kErrorParam));
        messages.put(110004, getString(service_oblatix_kErrorUserNotExist));
        messages.put(110005, getString(service_oblatix_kErrorAppkey));
        messages.put(110006, getString(service_oblatix_kErrorIp));
        messages.put(110007, getString(service_oblatix_kErrorAPIMax));
        messages.put(110008, getString(service_oblatix_kErrorCodeSign));
        messages.put(110009, getString(service_oblatix_kErrorCodeSignParam));
        messages.put(110010, getString(service_oblatix_kErrorCodeSignTimeOut));
        messages.put(110011, getString(service_oblatix_kErrorCloudServe));
        messages.put(110012, getString(service_oblatix_kErrorBindByThirdPart));
        messages.put(110013, getString(service_oblatix_kErrorNoPermission));
        messages.put(110014, getString(service_oblatix_kErrorAppkeyNotBind));
        messages.put(110017, getString(service_oblatix_kErrorAppkeyNotExist));
        messages.put(110018, getString(service_oblatix_kErrorTokenErrorWithAppKey));
        messages.put(110019, getString(service_oblatix_kErrorPassword));
        messages.put(110020, getString(service_oblatix_kErrorEmptyMehtod));
        messages.put(110021, getString(service_oblatix_kErrorTicket));
        messages.put(110022, getString(service_oblatix_kErrorPassAim));
        messages.put(110024, getString(service_oblatix_kErrorPassPermission));
        messages.put(110025, getString(service_oblatix_kErrorPassStopAppkey));
        messages.put(110026, getString(service_oblatix_kErrorPassPauseAppkey));
        messages.put(110027, getString(service_oblatix_kErrorPassFail));
        messages.put(110028, getString(service_oblatix_kErrorParseCallback));
        messages.put(120001, getString(service_oblatix_kErrorNoChannel));
        messages.put(120002, getString(service_oblatix_kErrorDeviceNotExist));
        messages.put(120003, getString(service_oblatix_kErrorLowSDK));
        // 120003 and 120004 are separate codes that show the same low-SDK message.
        messages.put(120004, getString(service_oblatix_kErrorLowSDK));
        messages.put(120005, getString(service_oblatix_kErrorSDKSecurity));
        messages.put(120006, getString(service_oblatix_kErrorNet));
        messages.put(120007, getString(service_oblatix_kErrorDeviceOffline));
        // 102003 sits outside the 120xxx run but still maps to the device-offline message, as
        // 120007 does here and 400901 does below.
        messages.put(102003, getString(service_oblatix_kErrorDeviceOffline));
        messages.put(120008, getString(service_oblatix_kErrorDeviceTimeout));
        messages.put(120009, getString(service_oblatix_kErrorSubAccountAdd));
        messages.put(120010, getString(service_oblatix_kErrorDeviceCode));
        messages.put(120012, getString(service_oblatix_kErrorDeviceAdd));
        messages.put(120013, getString(service_oblatix_kErrorDeviceAlreadyAdded));
        messages.put(120014, getString(service_oblatix_kErrorSerialNo));
        messages.put(120015, getString(service_oblatix_kErrorNoSupport));
        messages.put(120016, getString(service_oblatix_kErrorFormating));
        messages.put(120018, getString(service_oblatix_kErrorUnOwned));
        messages.put(120019, getString(service_oblatix_kErrorNoClound));
        messages.put(120020, getString(service_oblatix_kErrorOnlineAddBySelf));
        messages.put(120021, getString(service_oblatix_kErrorOnlineUnAdded));
        messages.put(120022, getString(service_oblatix_kErrorOnlineAdded));
        messages.put(120023, getString(service_oblatix_kErrorOfflineUnAdded));
        messages.put(120024, getString(service_oblatix_kErrorOfflineAdded));
        messages.put(120025, getString(service_oblatix_kErrorShare));
        messages.put(120026, getString(service_oblatix_kErrorNoVideo));
        messages.put(120029, getString(service_oblatix_kErrorOfflineAddBySelf));
        messages.put(120030, getString(service_oblatix_kErrorUserNotOwnVideo));
        messages.put(120031, getString(service_oblatix_kErrorFeatureCode));
        messages.put(120032, getString(service_oblatix_kErrorChannelNoExist));
        messages.put(120101, getString(service_oblatix_kErrorShareToSelf));
        messages.put(120102, getString(service_oblatix_kErrorNoInvited));
        messages.put(120201, getString(service_oblatix_kErrorAlarmMsg));
        messages.put(120202, getString(service_oblatix_kErrorLeaveMsg));
        messages.put(149999, getString(service_oblatix_kErrorData));
        messages.put(150000, getString(service_oblatix_kErrorServer));
        messages.put(380121, getString(service_oblatix_kErrorCameraOffline));
        messages.put(400077, getString(service_oblatix_kErrorMultipleTalkAtSameTime));
//        106002  账号已在其他终端登录，请重新登录后重试
        messages.put(106002, getString(service_oblatix_kErrorCloseTerminalToRetry));
//        400031  网络错误
        messages.put(400031, getString(service_oblatix_kErrorNet));
//        400901  设备已下线
        messages.put(400901, getString(service_oblatix_kErrorDeviceOffline));
//        400902  AccessToken错误
        messages.put(400902, getString(service_oblatix_kErrorAccessTokenError));
//        400903  请稍后重试
        messages.put(400903, getString(service_oblatix_kErrorCloseTerminalToRetry));
        // 110002 shares the access-token message with 400902.
        messages.put(110002, getString(service_oblatix_kErrorAccessTokenError));
        // 120017 设备已添加
        messages.put(120017, getString(service_oblatix_kErrorDeviceExist));
        // The 1600xx codes cover pan/tilt control: unsupported, no permission, failure, resetting
        // and unsupported command.
        messages.put(160000, getString(service_oblatix_kErrorUnsupportPtz));
        messages.put(160001, getString(service_oblatix_kErrorPtzNoPermission));
        messages.put(160006, getString(service_oblatix_kErrorPtzFail));
        messages.put(160009, getString(service_oblatix_kErrorPtzResetting));
        messages.put(160020, getString(service_oblatix_kErrorPtzCommodNotSupport));
        // The four limit codes, 160002 to 160005, are entered out of numeric order, which is
        // harmless for the sorted SparseArray.
        messages.put(160004, getString(service_oblatix_kErrorLeftLimit));
        messages.put(160005, getString(service_oblatix_kErrorRightLimit));
        messages.put(160002, getString(service_oblatix_kErrorUpperLimit));
        messages.put(160003, getString(service_oblatix_kErrorFloorLimit));
        messages.put(110003, getString(service_oblatix_kErrorTokenTimeout));
        // 110029  请求该接口过于频繁
        messages.put(110029, getString(service_oblatix_kErrorFrequentRequest));
    }

    /**
     * Returns the live internal array, so any change a caller makes is seen by every later user of
     * the singleton.
     */
    @Override
    public SparseArray<String> getMessages() {
        return messages;
    }

    /**
     * StreamException instances created in TokenFetchTask use this name as their description,
     * together with the SDK's own error code, so name and code identify one entry here.
     */
    @Override
    public String getTableName() {
        return "OblatixSdkError";
    }
}
