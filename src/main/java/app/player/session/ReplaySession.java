/*
 * A play session over a sized item that also owns a Dimensions object and a playback slot. Copying
 * from another session also clears the slot but keeps the dimensions as they were.
 */
package app.player.session;

import app.player.param.Dimensions;
import app.player.param.PlaybackSlot;

public class ReplaySession extends PlaySession
{

    private final Dimensions dimensions;

    private final PlaybackSlot slot;

    public ReplaySession( PlayViewHolder view, SizedPlaybackItem item )
    {
        super( view, item );
        this.dimensions = new Dimensions();
        this.slot = new PlaybackSlot();
    }

    @Override
    public <PARAM extends PlaySession> void copyFrom( PARAM param )
    {
        super.copyFrom( param );
        this.slot.reset();
    }

    public Dimensions getDimensions()
    {
        return this.dimensions;
    }
}
