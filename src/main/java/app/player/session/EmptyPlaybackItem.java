/*
 * A PlaybackItem with no name, index zero and no source, so hasSource() is false.
 */
package app.player.session;

public class EmptyPlaybackItem extends PlaybackItem
{

    protected EmptyPlaybackItem()
    {
        super( null, 0 , null);
    }
}
