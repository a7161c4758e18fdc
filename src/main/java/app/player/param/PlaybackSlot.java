/*
 * Records which window and stream a playback occupies. A value of -1 and null mark an unassigned
 * slot, and both the constructor and reset() set that state.
 */
package app.player.param;

import app.player.types.PtzCommand;

public class PlaybackSlot
{

    private int windowIndex;

    private PtzCommand stream;

    private int streamIndex;

    public PlaybackSlot()
    {
        windowIndex = -1;
        stream = null;
        streamIndex = -1;
    }

    public void reset()
    {
        this.windowIndex = -1;
        this.stream = null;
        this.streamIndex = -1;
    }
}
