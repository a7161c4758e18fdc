/*
 * Abstract front for SDK queries: callers ask getInstance for a manager and then call
 * getAccessToken, getDeviceList or getDeviceInfo on it. Which subclass answers depends only on the
 * static sdkType, which starts as OPEN_SDK_TYPE.
 */
package app.sdk.manager;

import android.app.Application;

import com.videogo.device.DeviceInfoEx;
import com.videogo.openapi.bean.EZAccessToken;

import java.util.List;

/**
 * 该类为上层获取SDK相关方法的统一接口入口
 */
public abstract class SdkManager {

    private static SdkType sdkType = SdkType.OPEN_SDK_TYPE;

    private static Application application = null;

    private static String appKey = null;

    private static String appSecret = null;

    private static String accessToken = null;

    /**
     * Both subclasses are created once during class initialization, so repeated getInstance calls
     * with the same sdkType return the same object.
     */
    private static OpenSdkManager openSdk = new OpenSdkManager();

    private static GlobalSdkManager globalSdk = new GlobalSdkManager();

    public static boolean isDebug = false;

    public static boolean isLogEnabled = false;

    public static boolean isInitialized = false;

    /**
     * Returns openSdk or globalSdk by sdkType.
     */
    public static SdkManager getInstance() {
        if (sdkType == SdkType.OPEN_SDK_TYPE) {
            return openSdk;
        } else {
            return globalSdk;
        }
    }

    /* ************************接口分隔区************************ */

    public abstract EZAccessToken getAccessToken();

    public abstract List<String> getDeviceList();

    public abstract DeviceInfoEx getDeviceInfo(String deviceSerial, int cameraNo);
}
