// Stand-in for the cloud SDK's device info (com.videogo.device.DeviceInfo): a cloud device's addresses.
package com.videogo.device;

public class DeviceInfo {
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

    private int deviceStatus;

    public int getDeviceStatus() {
        return deviceStatus;
    }
}
