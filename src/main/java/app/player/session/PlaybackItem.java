/*
 * Describes what a play window shows: its index, a name, an optional source string and whether it
 * is playing. hasSource is derived from the source at construction but afterwards is set
 * independently, so setSource does not update it.
 */
package app.player.session;

import android.text.TextUtils;

public class PlaybackItem implements Cloneable
{

    /**
     * 播放窗口的下标
     */
    private int index;

    /**
     * 播放窗口的标签名称
     */
    private String tag;

    /**
     * 原始的标签名称
     */
    private String name;

    /**
     * 是否有资源
     */
    private boolean hasSource;

    /**
     * 播放的源资源
     */
    private String source;

    /**
     * 是否正在播放当中
     */
    private boolean playing;

    public PlaybackItem( String name, int index, String source )
    {
        // The defaults are overwritten right below for name, index, hasSource and source; tag
        // keeps the empty string and playing stays false.
        this.index = -1;
        this.tag = "";
        this.name = "";
        this.hasSource = false;
        this.source = null;
        this.playing = false;
        this.name = name;
        this.index = index;
        //判断是否含有资源
        this.hasSource = !TextUtils.isEmpty( source );
        this.source = source;
    }

    public int getIndex()
    {
        return this.index;
    }

    public void setHasSource( boolean hasSource )
    {
        this.hasSource = hasSource;
    }

    public String getName()
    {
        return this.name;
    }

    @Override
    public Object clone()
    {
        Object copy;
        try
        {
            // Makes a shallow copy of all fields. The fallback builds a new item from name, index
            // and source only, so tag, playing and a manually set hasSource would revert to
            // defaults. The result is an Object that callers must cast.
            copy = super.clone();
        }
        catch( CloneNotSupportedException e )
        {
            e.printStackTrace();
            copy = new PlaybackItem( this.getName(), this.getIndex(), this.source );
        }
        return copy;
    }

    public String getSource()
    {
        return this.source;
    }

    public boolean isPlaying()
    {
        return this.playing;
    }

    public boolean hasSource()
    {
        return this.hasSource;
    }

    public void setSource( String source )
    {
        this.source = source;
    }

    public String getTag()
    {
        return this.tag;
    }

    public void setPlaying( boolean playing )
    {
        this.playing = playing;
    }
}
