/*
 * Wraps AnimationUtils.loadAnimation so callers load an anim resource by context and id; it holds
 * no state and cannot be instantiated.
 */
package hik.pm.widget.sweettoast;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads the toasts' icon animations from anim resources.
 */
public final class ToastAnimationLoader {

    private ToastAnimationLoader() {
    }

    public static Animation loadAnimation(Context context, int animRes) {
        return AnimationUtils.loadAnimation(context, animRes);
    }
}
