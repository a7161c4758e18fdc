// Stand-in for the cloud SDK's extended device info (com.videogo.device.DeviceInfoEx): a cloud device's addresses (from DeviceInfo), owner and talk/encryption support.
package com.videogo.device;

import com.videogo.camera.CameraInfoEx;

public class DeviceInfoEx extends DeviceInfo {
    private DeviceInfo belongDevice;

    public DeviceInfo getBelongDevice() {
        return belongDevice;
    }

    private int belongNo;

    public int getBelongNo() {
        return belongNo;
    }

    private String belongSerial;

    public String getBelongSerial() {
        return belongSerial;
    }

    private CameraInfoEx cameraInfoEx;

    public CameraInfoEx getCameraInfoEx() {
        return cameraInfoEx;
    }

    private String encryptPwd;

    public String getEncryptPwd() {
        return encryptPwd;
    }

    private int isEncrypt;

    public int getIsEncrypt() {
        return isEncrypt;
    }

    private boolean supportTalk;

    public boolean getSupportTalk() {
        return supportTalk;
    }

    private int supportTalkType;

    public int getSupportTalkType() {
        return supportTalkType;
    }
}
