/*
 * Posted 300 ms after a first press to re-enable clicks, so a later press counts as a new single
 * click rather than a double click.
 */
package hik.pm.widget.augustus.window.display.view;

/** 重设点击标识任务 */
class ResetClickFlagRunnable implements Runnable {
    final WindowGestureController esSelf;

    ResetClickFlagRunnable(WindowGestureController gestureController) {
        esSelf = gestureController;
    }

    @Override
    public void run() {
        if (!esSelf.clickEnabled){
            esSelf.clickEnabled = true;
        }
    }
}
