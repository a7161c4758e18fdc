/*
 * Tracks a session's current and previous stream quality, plus a capability string. Width and
 * height are read from the current quality. setStreamType moves the current value into
 * lastStreamType and records whether the new quality differs in either dimension.
 */
package app.player.param;

import app.player.types.StreamQuality;

public class StreamParam implements Cloneable
{
    /**
     * 码流类型
     */
    private StreamQuality streamType;

    /**
     * 上次的码流类型
     */
    private StreamQuality lastStreamType = streamType = StreamQuality.NONE;

    /**
     * 码流分辨率字符串
     */
    private String capability;

    private boolean changed = false;

    public StreamParam()
    {
        capability = "";
    }

    /**
     * Returns the current quality's priority value as the width; getHeight likewise returns its
     * decodeLevel.
     */
    public int getWidth()
    {
        return streamType.priority;
    }

    public int getHeight()
    {
        return streamType.decodeLevel;
    }

    public StreamQuality getStreamType()
    {
        return streamType;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append( "StreamParam{" );
        builder.append( "mStreamConfigType=" + this.streamType + ", " );
        builder.append( "mLastStreamConfigType=" + this.lastStreamType + ", " );
        builder.append( "mCapability='" + this.capability + "'" );
        builder.append( "}" );
        return builder.toString();
    }

    public boolean isStreamType( StreamQuality streamType )
    {
        return this.streamType == streamType;
    }

    public void setStreamType( StreamQuality streamType )
    {
        // This must run before the assignment below; otherwise lastStreamType would receive the
        // new value and changed would always be false.
        this.lastStreamType = this.streamType;
        // Compares by value, not identity. For example, switching to a different quality whose
        // priority and decodeLevel equal the old one's leaves changed false, while a difference in
        // either field sets it true.
        this.changed = this.lastStreamType.priority != streamType.priority || this.lastStreamType.decodeLevel != streamType.decodeLevel;
        this.streamType = streamType;
    }

    @Override
    public StreamParam clone()
    {
        StreamParam copy = null;
        try
        {
            // The copy is shallow: both StreamQuality references and the capability string are
            // shared with the original, and changed is copied too.
            copy = ( StreamParam ) super.clone();
        }
        catch( CloneNotSupportedException e )
        {
            e.printStackTrace();
        }
        return copy;
    }

    public void setCapability( String capability )
    {
        this.capability = capability;
    }
}
