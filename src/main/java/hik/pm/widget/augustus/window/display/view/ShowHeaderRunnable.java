/*
 * Sets the display's loadingBar to VISIBLE, undoing HideHeaderRunnable.
 */
package hik.pm.widget.augustus.window.display.view;

import android.view.View;

/** 显示显示器头部信息栏*/
class ShowHeaderRunnable implements Runnable {
    private final AugustusWindowDisplay display;

    ShowHeaderRunnable(AugustusWindowDisplay displayTmp) {
        display = displayTmp;
    }

    @Override
    public void run() {
        display.loadingBar.setVisibility(View.VISIBLE);
    }
}
