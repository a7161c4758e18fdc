// Stand-in for the Android data-binding runtime (databinding-adapters), which no registry serves.
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

/** Conversions the bindings apply between an expression's type and a setter's. */
public class Converters {
    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
