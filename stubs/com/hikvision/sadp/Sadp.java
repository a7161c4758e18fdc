// Stand-in for the vendor device search and activation SDK (com.hikvision.sadp), which no registry serves.
package com.hikvision.sadp;

import com.hikvision.netsdk.StandInCamera;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Finds the stand-in camera (StandInCamera) and activates it. Errors by the SDK's codes: 2005
 * bad parameter, 2011 no answer, 2021 already activated.
 */
public class Sadp {
    private static final Sadp INSTANCE = new Sadp();

    private volatile int lastError;
    private DeviceFindCallBack callBack;
    private Timer timer;

    public static Sadp getInstance() {
        return INSTANCE;
    }

    /** Starts searching: the camera, if any, answers at once on another thread. */
    public synchronized boolean SADP_Start_V30(DeviceFindCallBack callBack) {
        SADP_Stop();
        this.callBack = callBack;
        timer = new Timer("stand-in sadp", true);
        inquire(1);
        return true;
    }

    public synchronized boolean SADP_SendInquiry() {
        if (timer == null) {
            lastError = 2005;
            return false;
        }
        inquire(4);
        return true;
    }

    /** Inquires again every given number of seconds until stopped. */
    public synchronized boolean SADP_SetAutoRequestInterval(int seconds) {
        if (timer == null || seconds <= 0) {
            lastError = 2005;
            return false;
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                SADP_SendInquiry();
            }
        }, seconds * 1000L, seconds * 1000L);
        return true;
    }

    private void inquire(final int result) {
        final DeviceFindCallBack target = callBack;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                StandInCamera camera = StandInCamera.get();
                if (camera != null) {
                    target.fDeviceFindCallBack(info(camera, result));
                }
            }
        }, 0);
    }

    private static SADP_DEVICE_INFO info(StandInCamera camera, int result) {
        SADP_DEVICE_INFO info = new SADP_DEVICE_INFO();
        StandInCamera.put(camera.get("serial"), info.szSerialNO);
        StandInCamera.put(camera.get("address"), info.szIPv4Address);
        StandInCamera.put(camera.get("mask"), info.szIPv4SubnetMask);
        StandInCamera.put(camera.get("gateway"), info.szIPv4Gateway);
        StandInCamera.put(camera.get("mac"), info.szMAC);
        StandInCamera.put(camera.get("model"), info.szDevDesc);
        StandInCamera.put(camera.get("firmware.version") + " build " + camera.get("firmware.build"), info.szDeviceSoftwareVersion);
        info.byActivated = (byte) (camera.activated ? 0 : 1);
        info.wHttpPort = (short) camera.getInt("httpPort");
        info.dwPort = camera.getInt("port");
        info.dwDeviceType = camera.getInt("deviceType");
        info.iResult = result;
        return info;
    }

    public synchronized boolean SADP_Stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        return true;
    }

    public synchronized boolean SADP_Clearup() {
        return SADP_Stop();
    }

    /** 1 when the camera of that serial took the password; 0 otherwise. */
    public int SADP_ActivateDevice(String serial, String password) {
        StandInCamera camera = StandInCamera.get();
        if (camera == null || !camera.get("serial").equals(serial)) {
            lastError = 2011;
            return 0;
        }
        if (camera.activated) {
            lastError = 2021;
            return 0;
        }
        camera.password = password;
        camera.activated = true;
        return 1;
    }

    public int SADP_GetLastError() {
        return lastError;
    }
}
