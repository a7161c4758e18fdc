/*
 * Registered with TouchDetector by WindowGestureController.bindDetectors, and keeps a reference to
 * that controller.
 */
package hik.pm.widget.augustus.window.display.view;

import hik.pm.widget.augustus.window.display.view.gesture.TouchDetector;

/** 角色：显示器手势检测监听器 */
 class TouchListenerBridge implements TouchDetector.TouchListener {
    final WindowGestureController esSelf;

    TouchListenerBridge(WindowGestureController gestureController) {
        esSelf = gestureController;
    }
}
