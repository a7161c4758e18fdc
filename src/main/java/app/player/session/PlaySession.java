/*
 * Base of a play session. It pairs a view holder with a playback item and owns per-session display
 * rects, stream parameters and fish-eye parameters, all created in the constructor. copyFrom takes
 * over another session's view and item, clears the rects and copies only the stream quality,
 * leaving fish-eye settings untouched.
 */
package app.player.session;

import java.io.Serializable;

import app.player.param.DisplayRects;
import app.player.param.FishEyeParam;
import app.player.param.StreamParam;
import app.player.types.StreamQuality;

public abstract class PlaySession implements Serializable
{

    private PlayViewHolder view;

    private PlaybackItem item;

    private final DisplayRects displayRects;

    private final StreamParam streamParam;

    private final FishEyeParam fishEyeParam;

    /**
     * Package-private, so concrete sessions must be subclasses in this package.
     */
    PlaySession( PlayViewHolder view, PlaybackItem item )
    {
        this.displayRects = new DisplayRects();
        this.streamParam = new StreamParam();
        this.fishEyeParam = new FishEyeParam();
        this.view = view;
        this.item = item;
    }

    public PlaybackItem getItem()
    {
        return this.item;
    }

    public PlayViewHolder getView()
    {
        return this.view;
    }

    public StreamParam getStreamParam()
    {
        return this.streamParam;
    }

    public void setView( PlayViewHolder view )
    {
        this.view = view;
    }

    public void setStreamType( StreamQuality streamType )
    {
        this.streamParam.setStreamType( streamType );
    }

    public <PARAM extends PlaySession> void copyFrom( PARAM param )
    {
        // The view and item are shared references, not copies.
        this.view = param.getView();
        this.item = param.getItem();
        this.displayRects.reset();
        // Goes through setStreamType, so this session's previous quality becomes lastStreamType
        // and changed is recomputed; the capability string is not copied.
        this.streamParam.setStreamType( param.getStreamParam().getStreamType() );
    }
}
