/*
 * Hides the display's centre button and clears its recorded type, so WindowClickListener stops
 * forwarding clicks until a new type is shown.
 */
package hik.pm.widget.augustus.window.display.view;

import android.view.View;

/** 隐藏显示器中间按钮*/
class HideButtonRunnable implements Runnable {
    private final AugustusWindowDisplay display;

    HideButtonRunnable(AugustusWindowDisplay displayTmp) {
        display = displayTmp;
    }

    @Override
    public void run() {
        display.currCenterBtnType = null;
        display.centerButton.setVisibility(View.INVISIBLE);
    }
}
