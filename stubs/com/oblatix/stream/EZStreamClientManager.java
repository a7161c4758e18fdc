// Stand-in for the cloud stream library's client factory (com.oblatix.stream.EZStreamClientManager).
package com.oblatix.stream;

import android.content.Context;

public class EZStreamClientManager {
    private static final EZStreamClientManager INSTANCE = new EZStreamClientManager();
    private String[] tokens;

    public static EZStreamClientManager create(Context context) {
        return INSTANCE;
    }

    public EZStreamClient createClient(InitParam param) {
        return new EZStreamClient();
    }

    public void setTokens(String[] tokens) {
        this.tokens = tokens;
    }
}
