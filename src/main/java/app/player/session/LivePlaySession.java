/*
 * A play session bound to a FilePlaybackItem that additionally stores a timestamp set by the
 * caller.
 */
package app.player.session;

public class LivePlaySession extends PlaySession
{

    /**
     * 时间戳
     */
    private long timestamp;

    public LivePlaySession( PlayViewHolder view, FilePlaybackItem item )
    {
        super( view, item );
    }

    public void setTimestamp( long timestamp )
    {
        this.timestamp = timestamp;
    }

    public long getTimestamp()
    {
        return this.timestamp;
    }
}
