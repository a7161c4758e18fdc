// Stand-in for the cloud stream library's client (com.oblatix.stream.EZStreamClient): there is no cloud
// server, so every start fails with a negative code and every stop succeeds.
package com.oblatix.stream;

public class EZStreamClient {
    static final int NO_SERVER = -1;
    private EZStreamCallback callback;

    public void setCallback(EZStreamCallback callback) {
        this.callback = callback;
    }

    public int startPreview() {
        return NO_SERVER;
    }

    public int startPlayback(String start, String end, Object extra) {
        return NO_SERVER;
    }

    public int startVoiceTalk() {
        return NO_SERVER;
    }

    public int stopPreview() {
        return 0;
    }

    public int stopPlayback() {
        return 0;
    }

    public int stopVoiceTalk() {
        return 0;
    }
}
