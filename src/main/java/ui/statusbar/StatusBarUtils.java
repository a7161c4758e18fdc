/*
 * Colors the status bar and switches its icons to the dark style, choosing by device and API level
 * among reflective vendor hooks, the platform light-status-bar flag, and a colored view added to
 * the decor view. applyStatusBar is the entry point: it calls the matching dark-icon method, then
 * hands the color to setWindowStatusBarColor or addStatusBarTint. Each color path first folds the
 * alpha into the color with withAlpha.
 */
package ui.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

public class StatusBarUtils {

    /* 状态栏颜色*/
    public static int statusBarColor;
    /* 状态栏透明度*/
    public static float statusBarAlpha;

    public static void addStatusBarTint(ViewGroup group, int color, float alpha) {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        color = withAlpha(color, alpha);
        // The tint view is found again by the android.R.id.custom id, so a repeat call recolors
        // the existing view instead of stacking another.
        View tintView = group.findViewById(android.R.id.custom);
        // No view is created when the final color is 0, as with color 0 and alpha 0; color 0 with
        // alpha 1 becomes opaque black 0xFF000000 and does get a view.
        if (tintView == null && color != 0) {
            tintView = new View(group.getContext());
            tintView.setId(android.R.id.custom);
            // -1 is MATCH_PARENT, so the view spans the full width and is exactly as tall as the
            // status bar.
            group.addView(tintView, new ViewGroup.LayoutParams(-1, getStatusBarHeight(group.getContext())));
        }
        if (tintView != null) {
            tintView.setBackgroundColor(color);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int i = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (i > 0) {
            return context.getResources().getDimensionPixelSize(i);
        }
        // Fallback of 24 dp, where unit 1 is COMPLEX_UNIT_DIP; at density 3.0 this gives 72 px.
        return (int) TypedValue.applyDimension(1, 24.0F, Resources.getSystem().getDisplayMetrics());
    }

    public static boolean isFlyme() {
        return Build.FINGERPRINT.contains("Flyme_OS_4") || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4")
                || Pattern.compile("Flyme OS [4|5]", 2).matcher(Build.DISPLAY).find();
    }

    public static boolean isMiui() {
        try {
            Object propertiesClass = Class.forName("android.os.SystemProperties");
            // Reads the property through the hidden SystemProperties.get, strips v or V and parses
            // the rest, so "V12" gives 12 and true. A missing class or a non-numeric value throws,
            // and the method returns false.
            int version = Integer.parseInt(((String) ((Class) propertiesClass).getMethod("get", new Class[]{String.class}).invoke(null, new Object[]{"ro.miui.ui.version.name"})).replaceAll("[vV]", ""));
            if (6 <= version) {
                return true;
            }
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean setMeizuDarkIcon(Window window, boolean dark) {
        if (window != null) {
            try {
                WindowManager.LayoutParams attributes = window.getAttributes();
                Field darkIconField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkIconField.setAccessible(true);
                meizuFlagsField.setAccessible(true);
                int i = darkIconField.getInt(null);
                int j = meizuFlagsField.getInt(attributes);
                if (dark) {
                    // Sets the flag bits when dark; otherwise the else branch ANDs with the flag's
                    // complement, clearing only those bits and leaving the other bits in the field
                    // alone.
                    i = j | i;
                } else {
                    i = (i ^ 0xFFFFFFFF) & j;
                }
                meizuFlagsField.setInt(attributes, i);
                window.setAttributes(attributes);
                return true;
            } catch (Exception e) {
                Log.e("StatusBar", "darkIcon: failed");
                return false;
            }
        }
        return false;
    }

    public static boolean setMiuiDarkMode(Window window, boolean dark) {
        Object windowClass = window.getClass();
        try {
            Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int j = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
            // setExtraFlags takes a value and a mask, and the flag is always passed as the mask,
            // so only that bit is set or cleared. getInt ignores its argument because the field is
            // static.
            int i = 0;
            if (dark) {
                i = j;
            }
            ((Class) windowClass).getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE}).invoke(window, new Object[]{Integer.valueOf(i), Integer.valueOf(j)});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void setLightStatusBarFlag(Window window, boolean light) {
        int visibility = window.getDecorView().getSystemUiVisibility();
        // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (0x2000), which draws dark icons; 0xFFFFDFFF is
        // its complement and clears only that bit.
        int i = light ? visibility | 8192 : visibility & 0xFFFFDFFF;
        window.getDecorView().setSystemUiVisibility(i);
    }

    public static void setWindowStatusBarColor(Window window, int color, float alpha) {
        if (Build.VERSION.SDK_INT >= 21) {
            // 67108864 is FLAG_TRANSLUCENT_STATUS and -2147483648 is
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. The first must be off and the second on for
            // setStatusBarColor to show, and 0x400 with 0x100 lets content lay out under the bar.
            window.clearFlags(67108864);
            window.addFlags(-2147483648);
            window.setStatusBarColor(withAlpha(color, alpha));
            int visibility = window.getDecorView().getSystemUiVisibility();
            visibility = visibility | 0x400 | 0x100;
            window.getDecorView().setSystemUiVisibility(visibility);
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // Before API 21 there is no setStatusBarColor, so the bar is made translucent and the
            // tint view behind it shows the color.
            window.addFlags(67108864);
            addStatusBarTint((ViewGroup) window.getDecorView(), color, alpha);
            return;
        }
        if ((Build.VERSION.SDK_INT >= 19) && (Build.VERSION.SDK_INT > 16)) {
            int visibility = window.getDecorView().getSystemUiVisibility();
            visibility = visibility | 0x400 | 0x100;
            window.getDecorView().setSystemUiVisibility(visibility);
        }
    }

    public static void applyStatusBarForActivity(Activity activity){
        // Reads the shared static fields; left unset they are 0 and 0.0, which gives a fully
        // transparent bar.
        applyStatusBar(activity.getWindow(), StatusBarUtils.statusBarColor, StatusBarUtils.statusBarAlpha);
    }

    public static void applyStatusBar(Window window, int color, float alpha) {
        // The vendor checks run before the API tests, so those devices get their own dark-icon
        // call; every branch asks for dark icons.
        if (isFlyme()) {
            setMeizuDarkIcon(window, true);
            setWindowStatusBarColor(window, color, alpha);
        } else if (isMiui()) {
            setMiuiDarkMode(window, true);
            setWindowStatusBarColor(window, color, alpha);
        } else if (Build.VERSION.SDK_INT >= 23) {
            setLightStatusBarFlag(window, true);
            setWindowStatusBarColor(window, color, alpha);
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(67108864);
            addStatusBarTint((ViewGroup) window.getDecorView(), color, alpha);
        } else {
            setWindowStatusBarColor(window, color, alpha);
        }
    }

    public static int withAlpha(int color, float alpha) {
        // A color whose top byte is 0 counts as opaque (255) before scaling. So 0x00336699 with
        // alpha 0.5 gives 127, or 0x7F336699, and 0x80FF0000 with alpha 0.5 gives 64, or
        // 0x40FF0000.
        int j = color & 0xFF000000;
        int i = color >>> 24;
        if (j == 0) {
            i = 255;
        }
        // alpha belongs in 0 to 1; above 1 the product passes 255, and its high bits are shifted
        // out past the top byte.
        return color & 0xFFFFFF | (int) (i * alpha) << 24;
    }

}
