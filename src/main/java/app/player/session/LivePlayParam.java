package app.player.session;

import app.player.param.TimeRange;

/**
 * A play session over a time range of a device's stream (the talk/record player's session).
 */
public class LivePlayParam extends PlaySession
{
    /**
     * Fixed at construction; the session keeps this range for its whole life.
     */
    private final TimeRange timeRange;

    public LivePlayParam( PlayViewHolder view, PlaybackItem item, TimeRange timeRange )
    {
        super( view, item );
        this.timeRange = timeRange;
    }

    public TimeRange getTimeRange()
    {
        return this.timeRange;
    }
}
