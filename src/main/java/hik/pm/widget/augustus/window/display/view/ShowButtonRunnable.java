/*
 * Shows the display's centre button for a given PlayAction and picks the ADD or REFRESH image. The
 * stored type is what WindowClickListener later passes to the click callback.
 */
package hik.pm.widget.augustus.window.display.view;

import android.view.View;

import augustus.res.widget.window.display.common.generated.R;
import app.player.types.PlayAction;

/** 显示显示器中间按钮*/
class ShowButtonRunnable implements Runnable {
    private final AugustusWindowDisplay display;
    /** 中心按钮类型 */
    private final PlayAction mode;

    ShowButtonRunnable(AugustusWindowDisplay displayTmp, PlayAction modeTmp) {
        display = displayTmp;
        mode = modeTmp;
    }

    @Override
    public void run() {
        // Stored before the switch. mode must be non-null, since switching on a null enum throws
        // NullPointerException.
        display.currCenterBtnType = mode;

        display.centerButton.setVisibility(View.VISIBLE);
        switch (display.currCenterBtnType) {
            case ADD:
                // 设置添加按钮背景
                display.centerButton.setImageResource(R.drawable.widget_augustus_window_display_add_btn_selector);
                break;
            case REFRESH:
                // 设置刷新按钮背景
                display.centerButton.setImageResource(R.drawable.widget_augustus_window_display_refresh_btn_selector);
                break;
            // Any other action gets no image and is handed to the display's hideCenterButton.
            default:
                display.hideCenterButton();
                break;
        }
    }
}
