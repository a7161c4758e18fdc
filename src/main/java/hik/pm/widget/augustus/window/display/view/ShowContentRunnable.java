/*
 * Makes the display's play-view row VISIBLE again, undoing HideContentRunnable.
 */
package hik.pm.widget.augustus.window.display.view;

import android.view.View;

/** 显示显示器播放视图容器*/
class ShowContentRunnable implements Runnable {
    private final AugustusWindowDisplay display;

    ShowContentRunnable(AugustusWindowDisplay displayTmp) {
        display = displayTmp;
    }

    @Override
    public void run() {
        display.playViewRow.setVisibility(View.VISIBLE);
    }
}
