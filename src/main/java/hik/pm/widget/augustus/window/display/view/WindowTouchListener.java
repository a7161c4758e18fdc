/*
 * On each primary press it calls the display's performClick and returns false. The event is never
 * consumed here, so the view's own onTouchEvent still runs.
 */
package hik.pm.widget.augustus.window.display.view;

import android.view.MotionEvent;
import android.view.View;

/** 角色：窗格所属的触摸监听器 */
class WindowTouchListener implements View.OnTouchListener {
    private final AugustusWindowDisplay display;

    WindowTouchListener(AugustusWindowDisplay displayTmp) {
        display = displayTmp;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                display.performClick();
                return false;
            default:
                return false;
        }
    }
}
