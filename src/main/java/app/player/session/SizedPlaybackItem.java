/*
 * A playback item that also carries a width and height.
 */
package app.player.session;

public class SizedPlaybackItem extends PlaybackItem
{

    /**
     * 默认宽度
     */
    private int width;

    /**
     * 默认的高度
     */
    private int height;

    /**
     * The argument order is width, name, height, index, source, so width and height are not
     * adjacent. The -1 defaults are overwritten at once by the given values.
     */
    public SizedPlaybackItem( int width, String name, int height, int index, String source )
    {
        super( name, index, source );
        this.width = -1;
        this.height = -1;
        this.width = width;
        this.height = height;
    }

    public int getHeight()
    {
        return this.height;
    }

    public int getWidth()
    {
        return this.width;
    }
}
