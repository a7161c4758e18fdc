package hik.pm.widget.sweettoast;

import android.view.animation.AnimationSet;

/**
 * Readies a loaded animation set so each start plays it from the beginning and the icon keeps its
 * end state.
 */
public final class ToastAnimationStarter {

    private ToastAnimationStarter() {
    }

    public static void prepare(AnimationSet animationSet) {
        // reset rewinds a set that has already played so it starts over. fillAfter keeps its last
        // frame.
        animationSet.reset();
        animationSet.setFillAfter(true);
    }
}
