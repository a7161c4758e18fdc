/*
 * Two mode constants: off is 0 and on is 1, with only bit 0 set.
 */
package hik.business.yyrj.deviceconfig;

public class DeviceModes {
    public static final int MODE_OFF;
    public static final int MODE_ON;

    static {
        MODE_OFF = 0;
        MODE_ON = 1 << 0;
    }
}
