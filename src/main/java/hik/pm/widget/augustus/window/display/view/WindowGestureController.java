/*
 * Routes a pane's touch events by its current WindowEventType: NONE swallows them, NORMAL runs
 * press and double-click detection and then forwards to the listener, and ZOOM hands them to
 * ScaleDetector alone. Second-finger down and up events go through both detectors and the listener
 * whenever the type isn't NONE. Scale callbacks come back through ScaleListenerBridge. A
 * main-looper Handler restores clickEnabled 300 ms after a first press.
 */
package hik.pm.widget.augustus.window.display.view;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;

import app.player.types.WindowEventType;
import hik.pm.widget.augustus.window.display.view.gesture.DisplayTouchListener;
import hik.pm.widget.augustus.window.display.view.gesture.ScaleDetector;
import hik.pm.widget.augustus.window.display.view.gesture.TouchDetector;

/**
 * 窗格手势检测器，该类分为两大类手势监听：<br/>
 *     1 - 直接触摸({@link MotionEvent.ACTION_MOVE}, {@link MotionEvent.ACTION_DOWN}), 该部分由本类自行处理并分发给 {@link #listener} <br/>
 *     2 - 触摸点集变更, 该部分由 {@link #scaleDetector} 部分接管 <br/>
 * 该类描述了具体的窗格手势控制由应用层自行决定、处理
 * */
class WindowGestureController {
    private final AugustusWindowDisplay display;
    private final TouchDetector touchDetector;
    private final ScaleDetector scaleDetector;
    /** 手势事件监听器 */
    DisplayTouchListener listener;

    /** 为 false 时表示 300ms 内已按下过一次，再次按下视为双击 */
    boolean clickEnabled = true;
    private final Handler handler = new Handler(Looper.getMainLooper());

    WindowGestureController(AugustusWindowDisplay windowDisplay) {
        display = windowDisplay;

        touchDetector = new TouchDetector(windowDisplay);
        scaleDetector = new ScaleDetector(windowDisplay);
        bindDetectors();
    }

    private void bindDetectors() {
        touchDetector.setTouchListener(new TouchListenerBridge(this));
        scaleDetector.setScaleListener(new ScaleListenerBridge(this));
    }

    /**
     * 谁占用谁接管，否则将丢弃该touch事件，直到窗格事件监听状态变为{@link WindowEventType#NORMAL} 或 {@link WindowEventType#ZOOM}
     * @param type 窗格操作类型
     * @param event target event
     * @return status of touch
     */
    boolean handleTouch(WindowEventType type, MotionEvent event) {
        // Masking strips the pointer index, so a POINTER_DOWN or POINTER_UP from any finger is
        // recognised.
        final int touchMode = event.getAction() & MotionEvent.ACTION_MASK;
        if (touchMode != MotionEvent.ACTION_POINTER_DOWN &&
                touchMode != MotionEvent.ACTION_POINTER_UP) {
            // 移动/按下/抬起先从自己的监听开始判断
            switch (type) {
                case NONE:
                    return true;
                // onNormalTouch's result is ignored, so a press reported as a double click still
                // reaches dispatchTouch.
                case NORMAL:
                    onNormalTouch(type, event);
                    break;
                // Only the scale detector sees the event here, and its result is returned.
                case ZOOM:
                    return onScaleTouch(event);
            }
            dispatchTouch(event);
        } else {
            // Both detectors and then the listener get pointer changes, so one event can start
            // two-finger handling and scaling together.
            if (type != WindowEventType.NONE) {
                onNormalTouch(type, event);
                onScaleTouch(event);
                dispatchTouch(event);
            }
        }
        return true;
    }

    private boolean onScaleTouch(MotionEvent event) {
        return scaleDetector.onTouchEvent(event);
    }

    /**
     * 普通 touch 手势被动监听
     * @param event target
     * @return status of handling touch
     */
    private boolean onNormalTouch(WindowEventType type, MotionEvent event) {
        final int touchMode = event.getAction() & MotionEvent.ACTION_MASK;
        // Trace: a press at 0 ms clears clickEnabled and posts the reset. A press at 200 ms finds
        // it false, restores it and fires onDoubleClick. A press at 400 ms starts a new cycle.
        if (touchMode == MotionEvent.ACTION_DOWN){
            display.playSoundEffect(SoundEffectConstants.CLICK);
            if (clickEnabled) { // 允许点击
                clickEnabled = false;
                // 延迟恢复功能
                handler.postDelayed(new ResetClickFlagRunnable(this), 300);
            } else { // 点击做双击事件
                clickEnabled = true;
                if (listener != null) {
                    listener.onDoubleClick();
                }
                return true;
            }
        }
        // Fires only as the second finger lands in NORMAL mode. With no listener it falls through
        // to false.
        if (MotionEvent.ACTION_POINTER_DOWN == touchMode && event.getPointerCount() == 2 &&
                type != WindowEventType.ZOOM &&
                type == WindowEventType.NORMAL) {
            if (listener != null) {
                listener.onTwoFingerDown();
                return true;
            }
        }
        return false;
    }

    /**
     * Called at scale end by ScaleListenerBridge. clickEnabled is left untouched.
     */
    public void reset() {
        scaleDetector.reset();
    }

    private void dispatchTouch(MotionEvent event) {
        // 分发给手势事件监听器
        if (listener != null) {
            listener.onTouch(event);
        }
    }

    /**
     * A null listener silences double-click, two-finger and touch forwarding, since each call site
     * checks for null.
     */
    public void setListener(DisplayTouchListener displayTouchListener) {
        listener = displayTouchListener;
    }
}
