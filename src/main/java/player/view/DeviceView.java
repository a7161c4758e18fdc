/*
 * Holds view data for a named device: it keeps the surface holder and device name, with status and
 * position passed up as null.
 */
package player.view;

import android.view.SurfaceHolder;

import app.core.codec.Player2;

/**
 * 该类用于提供本地回放需要的数据
 **/
public class DeviceView extends PlayerViewBase {

    private String deviceName = null;
    private Player2.StreamInfoListener callback = null;

    public DeviceView(final SurfaceHolder holder, final String device) {
        super(holder, null, null);
        this.deviceName = device;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
