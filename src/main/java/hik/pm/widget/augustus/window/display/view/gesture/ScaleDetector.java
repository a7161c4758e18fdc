/*
 * Tracks a pinch by snapshotting the frame and the finger distance when a second finger lands,
 * then on each move scaling that snapshot about the first two fingers' midpoint. The frame is kept
 * between gestures, so a later pinch starts from the previous zoom. Lifting any finger, or a
 * cancel, ends the gesture with a single onScaleEnd.
 */
package hik.pm.widget.augustus.window.display.view.gesture;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger pinch on one window view: keeps the zoomed frame of the picture in view coordinates
 * (never smaller than the view) and reports each change and the gesture's end.
 */
public class ScaleDetector {

    /** Receiver of the pinch changes. */
    public interface ScaleListener {
        void onScale(RectF oldFrame, RectF newFrame, float scale);

        void onScaleEnd();
    }

    private final View view;
    private ScaleListener scaleListener;
    private final RectF frame = new RectF();
    private final RectF startFrame = new RectF();
    private float startDistance;
    private boolean scaling;

    public ScaleDetector(View view) {
        this.view = view;
    }

    public void setScaleListener(ScaleListener listener) {
        scaleListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    // Only the first pinch sizes the frame to the view.
                    if (frame.isEmpty()) {
                        frame.set(0, 0, view.getWidth(), view.getHeight());
                    }
                    startFrame.set(frame);
                    startDistance = spacing(event);
                    // Fingers on the same point give a zero distance, and leaving scaling off
                    // stops moves from dividing by it.
                    scaling = startDistance > 0;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scaling && event.getPointerCount() >= 2) {
                    // Measured against the start distance and applied to startFrame, so successive
                    // moves do not compound.
                    float scale = spacing(event) / startDistance;
                    float focusX = (event.getX(0) + event.getX(1)) / 2f;
                    float focusY = (event.getY(0) + event.getY(1)) / 2f;
                    RectF oldFrame = new RectF(frame);
                    // Example: on a 100x100 view, fingers going from 50 to 100 px apart give scale
                    // 2, and with focus (50,50) the frame becomes -50,-50 to 150,150.
                    frame.set(focusX - (focusX - startFrame.left) * scale,
                            focusY - (focusY - startFrame.top) * scale,
                            focusX + (startFrame.right - focusX) * scale,
                            focusY + (startFrame.bottom - focusY) * scale);
                    // Scaling a full 100 px frame by 0.5 would give 50 px, so the frame snaps back
                    // to the whole view.
                    if (frame.width() < view.getWidth() || frame.height() < view.getHeight()) {
                        frame.set(0, 0, view.getWidth(), view.getHeight());
                    }
                    if (scaleListener != null) {
                        // Copies are passed, so the listener may keep them while frame changes.
                        scaleListener.onScale(oldFrame, new RectF(frame), scale);
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scaling) {
                    scaling = false;
                    if (scaleListener != null) {
                        scaleListener.onScaleEnd();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /** Ends the current gesture; the zoomed frame is kept. */
    public void reset() {
        scaling = false;
        startDistance = 0f;
    }

    private static float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
