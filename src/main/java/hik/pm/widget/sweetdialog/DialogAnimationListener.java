package hik.pm.widget.sweetdialog;

import android.view.View;
import android.view.animation.Animation;

/**
 * the {@link Animation.AnimationListener} specified for closing animation of the hide animation.
 */
class DialogAnimationListener implements Animation.AnimationListener {
    /**
     * Dialog whose content view is hidden and then closed when the hide animation ends.
     */
    final SweetDialog dialog;

    DialogAnimationListener(SweetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // hide the content view, then close the dialog from a posted runnable.
        dialog.contentView.setVisibility(View.GONE);
        // Closing is posted rather than done inline so the window is not removed while the
        // animation framework is still inside its end callback.
        dialog.contentView.post(new AnimationEndRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
