/*
 * Restarts the app when the default locale's country-plus-language key differs from the one saved
 * in default shared preferences. On the first run, or when nothing has changed, it only records
 * the key and returns false.
 */
package com.hikvision.thermal.presentation.util;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleRestartHelper {
    private static final String KEY_LAST_LANGUAGE = "lastLanguage";

    /**
     * 当语言发生改变时，重启应用.
     *
     * @param activity 当前 activity
     * @param cls 重启界面
     * @return true 重启应用
     */
    public static boolean restartIfLanguageChanged(Activity activity, Class<?> cls) {
        Locale currentLocale = Locale.getDefault();
        if (currentLocale == null) {
            return false;
        }
        SharedPreferences sharedPreference =
            PreferenceManager.getDefaultSharedPreferences(activity);
        String lastLanguage = sharedPreference.getString(KEY_LAST_LANGUAGE, "");
        String cuLanguage = buildLanguageKey(currentLocale);
        if (TextUtils.isEmpty(lastLanguage)) {
            sharedPreference.edit().putString(KEY_LAST_LANGUAGE, cuLanguage).commit();
            return false;
        }

        if (lastLanguage.equals(cuLanguage)) {
            return false;
        }
        // The new key is committed synchronously before the process is killed, so the next launch
        // sees a match and does not restart again.
        sharedPreference.edit().putString(KEY_LAST_LANGUAGE, cuLanguage).commit();
        restartApp(activity, cls);
        return true;
    }

    /**
     * 重启应用.
     * @param activity 当前界面
     */
    public static void restartApp(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // The clear-task flag makes the started activity the root of a fresh task before this
        // process is killed.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    private static String buildLanguageKey(final Locale locale) {
        if (locale == null) {
            return "";
        }
        // Country comes before language, so Locale("zh", "CN") gives "CNzh"; an empty country
        // gives just the language.
        return locale.getCountry() + locale.getLanguage();
    }
}
