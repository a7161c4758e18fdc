/*
 * Draws a two-stroke tick at fixed fractions of the view's size, showing as much of it as progress
 * allows. startTickAnim runs progress from 0 to 1 over 750 ms and redraws on each frame.
 */
package hik.pm.widget.sweettoast;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * The success toast's tick: its two strokes are drawn in as the tick animation runs.
 */
public class SuccessTickView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 1, so the whole tick is drawn until an animation runs.
     */
    private float progress = 1f;

    public SuccessTickView(Context context) {
        this(context, null);
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Stroke width scales with the view's width but never drops below 2 px: a view 48 px wide
        // gets 4, and one 12 px wide gets 2.
        paint.setStrokeWidth(Math.max(2f, w / 12f));
        float x0 = w * 0.2f, y0 = h * 0.5f;
        float x1 = w * 0.42f, y1 = h * 0.72f;
        float x2 = w * 0.8f, y2 = h * 0.3f;
        // The first stroke takes the first 40% of the animation, the second the rest.
        float first = Math.min(1f, progress / 0.4f);
        canvas.drawLine(x0, y0, x0 + (x1 - x0) * first, y0 + (y1 - y0) * first, paint);
        if (progress > 0.4f) {
            // Example: progress 0.7 gives (0.7 - 0.4) / 0.6 = 0.5, so the second stroke is half
            // drawn.
            float second = (progress - 0.4f) / 0.6f;
            canvas.drawLine(x1, y1, x1 + (x2 - x1) * second, y1 + (y2 - y1) * second, paint);
        }
    }

    public void startTickAnim() {
        // Cleared and redrawn first, so the full tick does not show before the first animation
        // frame.
        progress = 0f;
        invalidate();
        Animation tickAnim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                progress = interpolatedTime;
                invalidate();
            }
        };
        tickAnim.setDuration(750L);
        startAnimation(tickAnim);
    }
}
