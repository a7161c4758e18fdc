/*
 * Fades the dialog's whole window out by driving the window's alpha attribute from 1 down to 0 as
 * the animation progresses.
 */
package hik.pm.widget.sweetdialog;

import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * The fadeout animation of dialog when it is dismissed.
 */
class FadeOutAnimation extends Animation {
    final SweetDialog dialog;

    FadeOutAnimation(SweetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The Transformation is never touched, so only the window alpha changes; for example
        // interpolatedTime 0.25 gives alpha 0.75, and the end of the animation gives 0.
        params.alpha = 1.0f - interpolatedTime;
        dialog.getWindow()
                .setAttributes(params);
    }
}
