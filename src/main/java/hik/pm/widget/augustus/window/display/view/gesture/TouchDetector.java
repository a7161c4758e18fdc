package hik.pm.widget.augustus.window.display.view.gesture;

import android.view.View;

/**
 * Watches the plain touches of one window view and reports them to its listener.
 */
public class TouchDetector {

    /** Receiver of the window's plain touches. */
    public interface TouchListener {
    }

    private final View view;
    private TouchListener touchListener;

    public TouchDetector(View view) {
        this.view = view;
    }

    public void setTouchListener(TouchListener listener) {
        touchListener = listener;
    }
}
