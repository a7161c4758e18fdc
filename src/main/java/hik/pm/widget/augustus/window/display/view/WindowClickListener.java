/*
 * Forwards clicks to the display's centre-button callback with the current button type. Clicks do
 * nothing while either is null, as after HideButtonRunnable clears the type.
 */
package hik.pm.widget.augustus.window.display.view;

import android.view.View;

/** 角色：显示器上的点击监听器 */
class WindowClickListener implements View.OnClickListener {
    private final AugustusWindowDisplay display;

    WindowClickListener(AugustusWindowDisplay displayTmp) {
        display = displayTmp;
    }

    @Override
    public void onClick(View v) {
        if (display.centerBtnClickListener != null && display.currCenterBtnType != null) {
            display.centerBtnClickListener.onPlayAction(display.currCenterBtnType, v);
        }
    }
}
