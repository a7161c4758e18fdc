package hik.pm.widget.sweetdialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads the dialog's show and hide animations from anim resources.
 */
final class AnimationLoader {

    private AnimationLoader() {
    }

    static Animation load(Context context, int animRes) {
        // Throws Resources.NotFoundException for an id that is not an anim resource.
        return AnimationUtils.loadAnimation(context, animRes);
    }
}
