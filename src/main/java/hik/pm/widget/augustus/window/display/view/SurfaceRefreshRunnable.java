/*
 * Resets a pane's surface view in two steps: the destroy notification comes first and the canvas
 * clear second.
 */
package hik.pm.widget.augustus.window.display.view;

/** 窗格surface刷新(销毁)任务 */
class SurfaceRefreshRunnable implements Runnable {
    private final AugustusSurfaceView surfaceView;

    SurfaceRefreshRunnable(AugustusSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void run() {
        // 清理surfaceView占用
        surfaceView.dispatchSurfaceDestroyed();
        // 清理Canvas内容
        surfaceView.clearCanvas();
    }
}
