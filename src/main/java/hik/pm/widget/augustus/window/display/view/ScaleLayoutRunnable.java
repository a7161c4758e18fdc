/*
 * Posted by setWindowScale so the row is measured again with the new AspectRatio value.
 */
package hik.pm.widget.augustus.window.display.view;

/** 布局缩放任务 */
class ScaleLayoutRunnable implements Runnable {
    private final WindowItemPlayViewRow row;

    ScaleLayoutRunnable(WindowItemPlayViewRow row) {
        this.row = row;
    }

    @Override
    public void run() {
        row.requestLayout();
    }
}
