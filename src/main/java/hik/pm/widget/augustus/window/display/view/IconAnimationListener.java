/*
 * Ties the snapshot view's visibility to an animation: it is shown when the animation starts and
 * removed when it ends, so it appears only while the animation plays.
 */
package hik.pm.widget.augustus.window.display.view;

import android.view.View;
import android.view.animation.Animation;

/** 播放动画监听器，该类用于视图的播放、结束监听 */
class IconAnimationListener implements Animation.AnimationListener {
    private final WindowItemDisplayIcon icon;

    IconAnimationListener(WindowItemDisplayIcon iconTmp) {
        icon = iconTmp;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        icon.snapshotView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        icon.snapshotView.setVisibility(View.GONE);
    }

    /**
     * Repeats need no change, since the view stays visible between start and end.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
