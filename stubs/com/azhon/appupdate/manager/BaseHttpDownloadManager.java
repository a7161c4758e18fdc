// Stand-in for azhon appupdate (com.azhon:appupdate), which no registry serves.
package com.azhon.appupdate.manager;

import com.azhon.appupdate.listener.OnDownloadListener;

/** Downloads the APK; the app supplies its own. */
public abstract class BaseHttpDownloadManager {
    public abstract void download(String apkUrl, String apkName, OnDownloadListener listener);

    public abstract void cancel();
}
