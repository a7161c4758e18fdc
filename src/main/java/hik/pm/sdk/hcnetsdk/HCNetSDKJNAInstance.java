/*
 * Holds the JNA mapping of the native hcnetsdk library onto HCNetSDKByJNA, loaded on the first
 * getInstance call and then returned from a static field.
 */
package hik.pm.sdk.hcnetsdk;

import com.sun.jna.Native;

/**
 * HCNetSDK的Jna接口实例。
 */
public enum HCNetSDKJNAInstance {
    CLASS;

    private static HCNetSDKByJNA netSdk = null;

    public static HCNetSDKByJNA getInstance() {
        if (netSdk == null) {
            synchronized (HCNetSDKByJNA.class) {
                netSdk = (HCNetSDKByJNA) Native.loadLibrary("hcnetsdk",
                        HCNetSDKByJNA.class);
            }
        }
        return netSdk;

    }
}
