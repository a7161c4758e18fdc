/*
 * Returns the PTZ arrow container to its idle state: animations are stopped first, then the arrows
 * are hidden, then the container itself is hidden.
 */
package hik.pm.widget.augustus.window.display.view;

/** 清理容器内容，使得容器恢复初始状态 */
class RefreshContainerRunnable implements Runnable {
    private final WindowItemPTZArrowContainer container;

    RefreshContainerRunnable(WindowItemPTZArrowContainer containerTmp) {
        container = containerTmp;
    }

    @Override
    public void run() {
        container.stopArrowAnimations();
        container.hideArrows();
        container.hide();
    }
}
