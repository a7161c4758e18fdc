/*
 * Keeps two owned rectangles, a view rect and a clip rect. Values are copied in, so later changes
 * to the caller's RectF objects do not reach them.
 */
package app.player.param;

import android.graphics.RectF;

public class DisplayRects
{

    private final RectF viewRect = new RectF();

    private final RectF clipRect = new RectF();

    public DisplayRects()
    {
    }

    /**
     * A null argument empties the matching rect, setting all edges to zero, instead of keeping the
     * old value. reset() relies on this to clear both rects.
     */
    public void setRects( RectF rect1, RectF rect2 )
    {
        if( null == rect1 )
        {
            this.viewRect.setEmpty();
        }
        else
        {
            this.viewRect.set( rect1 );
        }
        if( null == rect2 )
        {
            this.clipRect.setEmpty();
        }
        else
        {
            this.clipRect.set( rect2 );
        }
    }

    public void reset()
    {
        this.setRects( null, null );
    }
}
