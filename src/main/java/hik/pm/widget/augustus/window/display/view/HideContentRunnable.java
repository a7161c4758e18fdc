/*
 * Removes the display's play-view row from layout with GONE. ShowContentRunnable makes it VISIBLE
 * again.
 */
package hik.pm.widget.augustus.window.display.view;

import android.view.View;

/** 隐藏显示器播放视图容器*/
class HideContentRunnable implements Runnable {
    private final AugustusWindowDisplay display;

    HideContentRunnable(AugustusWindowDisplay displayTmp) {
        display = displayTmp;
    }

    @Override
    public void run() {
        display.playViewRow.setVisibility(View.GONE);
    }
}
