// Stand-in for the cloud SDK's local info (com.videogo.util.LocalInfo): the phone's hardware code.
package com.videogo.util;

public class LocalInfo {
    private static final LocalInfo INSTANCE = new LocalInfo();

    public static LocalInfo getInstance() {
        return INSTANCE;
    }

    public String getHardwareCode() {
        return android.os.Build.SERIAL;
    }
}
