// Stand-in for azhon appupdate (com.azhon:appupdate), which no registry serves.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;

/** Downloads the APK with the configured manager, tells the listeners, then opens the installer. */
public class DownloadManager {
    private static DownloadManager manager;

    private final Context context;
    private String apkUrl = "";
    private String apkName = "";
    /**
     * smallIcon and showNewerToast are only stored, and the configuration's showNotification is
     * never read. The appupdate library shows download progress in a notification with that icon;
     * this stub never shows one.
     */
    private int smallIcon = -1;
    private boolean showNewerToast = false;
    private String authorities;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
        this.authorities = this.context.getPackageName();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager(context);
        }
        return manager;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void download() {
        final BaseHttpDownloadManager http = configuration.getHttpManager();
        // When no http manager is set, this stub only logs and returns. The appupdate library
        // falls back to its own built-in HTTP downloader instead.
        if (http == null || apkUrl == null || apkUrl.isEmpty()) {
            Log.e("AppUpdate", "download: no http manager or apk url");
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        final OnDownloadListener relay = new OnDownloadListener() {
            @Override
            public void start() {
                main.post(() -> { for (OnDownloadListener l : configuration.getOnDownloadListener()) l.start(); });
            }

            @Override
            public void downloading(int max, int progress) {
                main.post(() -> { for (OnDownloadListener l : configuration.getOnDownloadListener()) l.downloading(max, progress); });
            }

            @Override
            public void done(File apk) {
                main.post(() -> {
                    for (OnDownloadListener l : configuration.getOnDownloadListener()) l.done(apk);
                    if (configuration.isJumpInstallPage()) {
                        install(apk);
                    }
                });
            }

            @Override
            public void cancel() {
                main.post(() -> { for (OnDownloadListener l : configuration.getOnDownloadListener()) l.cancel(); });
            }

            @Override
            public void error(Exception e) {
                main.post(() -> { for (OnDownloadListener l : configuration.getOnDownloadListener()) l.error(e); });
            }
        };
        new Thread(() -> http.download(apkUrl, apkName, relay), "AppUpdate").start();
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authorities, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
