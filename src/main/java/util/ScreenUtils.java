/*
 * Reads values of the default display: the density, the width and height in pixels from
 * DisplayMetrics, and the status bar height through reflection. It also converts dp to px from the
 * density, and the size methods log what they return through Logger.
 */
package util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class ScreenUtils {

    /** 获取设备的密度 */
    public static int getDensityDpi(Context context) {
        // Each call queries the display again; nothing is cached.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        return dm.densityDpi;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        Logger.logInfo("屏幕高度（不包含导航栏）：" + outMetrics.heightPixels + " px");
        return outMetrics.heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        Logger.logInfo("屏幕宽度（不包含导航栏）：" + outMetrics.widthPixels + " px");
        return outMetrics.widthPixels;
    }

    /**
     * 以反射的方式获取系统状态栏高度
     */
    public static int getStatusBarHeightReflect(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            // Reads the internal resource ID of status_bar_height by reflection, then converts it
            // to pixels; any failure leaves the result at 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.logInfo("状态栏高度：" + statusBarHeight + " px");
        return statusBarHeight;
    }

    /**
     * 将dp转为px
     *
     * @param value   dp值
     */
    public static int dpToPx(Context context, int value) {
        // Integer math: value times dpi is divided by 160 and truncated. So 10 dp at 480 dpi is 30
        // px, and 3 dp at 240 dpi is 720/160 = 4, not 4.5.
        return (int) (value * ScreenUtils.getDensityDpi(context) / 160);
    }
}
