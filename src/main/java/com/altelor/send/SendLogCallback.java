package com.altelor.send;

/**
 * Told how an upload of the log (isLog) or crash folder ended.
 */
public interface SendLogCallback {
    void sendLogSuccess(boolean isLog);

    /**
     * isLog tells log uploads from crash-folder uploads, in both the success and the failure
     * callback.
     */
    void sendLogFail(int code, String message, boolean isLog);
}
