/*
 * SdkManager returned by default, since sdkType starts as OPEN_SDK_TYPE; each of its three methods
 * returns null.
 */
package app.sdk.manager;

import com.videogo.device.DeviceInfoEx;
import com.videogo.openapi.bean.EZAccessToken;

import java.util.List;

class OpenSdkManager extends SdkManager {

    @Override
    public EZAccessToken getAccessToken() {
        return null;
    }

    @Override
    public List<String> getDeviceList() {
        return null;
    }

    @Override
    public DeviceInfoEx getDeviceInfo(String deviceSerial, int cameraNo) {
        return null;
    }
}
