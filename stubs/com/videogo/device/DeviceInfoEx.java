// Stand-in for the cloud SDK's extended device info (com.videogo.device.DeviceInfoEx): a cloud device's addresses, owner and talk/encryption support.
package com.videogo.device;

import com.videogo.camera.CameraInfoEx;

public class DeviceInfoEx {
    private String deviceID;

    public String getDeviceID() {
        return deviceID;
    }

    private String deviceIP;

    public String getDeviceIP() {
        return deviceIP;
    }

    private String localDeviceIp;

    public String getLocalDeviceIp() {
        return localDeviceIp;
    }

    private int cmdPort;

    public int getCmdPort() {
        return cmdPort;
    }

    private int localCmdPort;

    public int getLocalCmdPort() {
        return localCmdPort;
    }

    private int streamPort;

    public int getStreamPort() {
        return streamPort;
    }

    private int localStreamPort;

    public int getLocalStreamPort() {
        return localStreamPort;
    }

    private String ttsIp;

    public String getTtsIp() {
        return ttsIp;
    }

    private int ttsPort;

    public int getTtsPort() {
        return ttsPort;
    }

    private String casIp;

    public String getCasIp() {
        return casIp;
    }

    private int casPort;

    public int getCasPort() {
        return casPort;
    }

    private String vtmIp;

    public String getVtmIp() {
        return vtmIp;
    }

    private int vtmPort;

    public int getVtmPort() {
        return vtmPort;
    }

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
