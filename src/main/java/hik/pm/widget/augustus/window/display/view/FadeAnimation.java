/*
 * Fades the snapshot icon out by lowering its drawable's alpha as the animation runs.
 */
package hik.pm.widget.augustus.window.display.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/** 降低视图透明度的渐变动画 */
class FadeAnimation extends Animation {
    private final WindowItemDisplayIcon icon;

    FadeAnimation(WindowItemDisplayIcon iconTmp) {
        icon = iconTmp;
    }

    @Override
    protected void applyTransformation(float change, Transformation t) {
        // The interpolated time runs from 0 to 1, so alpha goes from 255 down to 0. At 0.5 it is
        // (int) 127.5 = 127.
        icon.snapshotView.getDrawable().setAlpha(
                (int) ((1 - change) * 255)
        );
    }
}
