/*
 * Groups the inputs for opening a play channel: an Android context, a device id, a channel number
 * and the FrameData decoder. Only the decoder is readable through this class.
 */
package app.player.param;

import android.content.Context;

import app.core.codec.FrameData;

public class PlayConfig
{
    private final Context context;

    private final String deviceId;

    private final int channel;

    private FrameData decoder;

    public PlayConfig( Context context, String deviceId, int channel, FrameData decoder )
    {
        this.context = context;
        this.deviceId = deviceId;
        this.channel = channel;
        this.decoder = decoder;
    }

    public FrameData getDecoder()
    {
        return this.decoder;
    }
}
