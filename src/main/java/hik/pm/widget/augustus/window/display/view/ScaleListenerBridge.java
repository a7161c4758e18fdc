/*
 * Forwards scale-gesture callbacks from ScaleDetector to the controller's listener. The listener
 * field is read on each call, so a listener set later still receives events.
 */
package hik.pm.widget.augustus.window.display.view;

import android.graphics.RectF;

import hik.pm.widget.augustus.window.display.view.gesture.ScaleDetector;

/** 角色：显示器缩放手势监听器 */
 class ScaleListenerBridge implements ScaleDetector.ScaleListener {
    final WindowGestureController esSelf;

    ScaleListenerBridge(WindowGestureController gestureController) {
        esSelf = gestureController;
    }

    @Override
    public void onScale(RectF oldFrame, RectF newFrame, float scale) {
        if (esSelf.listener != null) {
            esSelf.listener.onScale(oldFrame, newFrame, scale);
        }
    }

    @Override
    public void onScaleEnd() {
        if (esSelf.listener != null) {
            esSelf.listener.onScaleEnd();
        }
        // Runs even when there is no listener, so the detector is reset after every scale gesture
        // ends.
        esSelf.reset();
    }
}
