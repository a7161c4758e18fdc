package hik.pm.widget.augustus.window.display.view.gesture;

import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Window gestures that the display hands to the app: plain touches, double click, a second finger
 * landing, and pinch scaling.
 */
public interface DisplayTouchListener {

    void onTouch(MotionEvent event);

    void onDoubleClick();

    void onTwoFingerDown();

    void onScale(RectF oldFrame, RectF newFrame, float scale);

    void onScaleEnd();
}
