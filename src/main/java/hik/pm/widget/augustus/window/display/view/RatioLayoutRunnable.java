/*
 * Posted by setAspectRatio so the row is measured again against its new width/height ratio.
 */
package hik.pm.widget.augustus.window.display.view;

/** 匹配宽高比 */
class RatioLayoutRunnable implements Runnable {
    private final WindowItemPlayViewRow row;

    RatioLayoutRunnable(WindowItemPlayViewRow row) {
        this.row = row;
    }

    @Override
    public void run() {
        row.requestLayout();
    }
}
