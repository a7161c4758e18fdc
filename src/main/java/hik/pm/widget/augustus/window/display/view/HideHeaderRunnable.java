/*
 * Sets the display's loadingBar to GONE, the counterpart of ShowHeaderRunnable. GONE also frees
 * the space the bar took in layout.
 */
package hik.pm.widget.augustus.window.display.view;

import android.view.View;

/** 隐藏窗格头部信息栏*/
class HideHeaderRunnable implements Runnable {
    private final AugustusWindowDisplay display;

    HideHeaderRunnable(AugustusWindowDisplay displayTmp) {
        display = displayTmp;
    }

    @Override
    public void run() {
        display.loadingBar.setVisibility(View.GONE);
    }
}
