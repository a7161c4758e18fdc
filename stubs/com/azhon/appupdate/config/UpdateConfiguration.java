// Stand-in for azhon appupdate (com.azhon:appupdate), which no registry serves.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.BaseHttpDownloadManager;

import java.util.ArrayList;
import java.util.List;

/** How DownloadManager downloads and what it does with the APK. */
public class UpdateConfiguration {
    private BaseHttpDownloadManager httpManager;
    private boolean enableLog = true;
    private final List<OnDownloadListener> onDownloadListeners = new ArrayList<>();
    private boolean jumpInstallPage = true;
    private boolean showNotification = true;
    private boolean forcedUpgrade = false;
    private boolean showBgdToast = true;

    public UpdateConfiguration setHttpManager(BaseHttpDownloadManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public BaseHttpDownloadManager getHttpManager() {
        return httpManager;
    }

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener listener) {
        onDownloadListeners.add(listener);
        return this;
    }

    public List<OnDownloadListener> getOnDownloadListener() {
        return onDownloadListeners;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public boolean isShowBgdToast() {
        return showBgdToast;
    }
}
