/*
 * Repaints the display's background from its selected flag: window_selected_bg when selected,
 * window_osd_unselected_bg otherwise. The flag is read when the task runs, not when it is built.
 */
package hik.pm.widget.augustus.window.display.view;

import augustus.res.widget.window.display.common.generated.R;

/** 更新显示器背景*/
class UpdateBackgroundRunnable implements Runnable {
    private final AugustusWindowDisplay display;

    UpdateBackgroundRunnable(AugustusWindowDisplay displayTmp) {
        display = displayTmp;
    }

    @Override
    public void run() {
        display.setBackgroundResource(display.selected ? R.color.window_selected_bg : R.color.window_osd_unselected_bg);
    }
}
