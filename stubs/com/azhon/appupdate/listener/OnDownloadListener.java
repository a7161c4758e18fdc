// Stand-in for azhon appupdate (com.azhon:appupdate), which no registry serves.
package com.azhon.appupdate.listener;

import java.io.File;

/** Progress of an APK download. */
public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
