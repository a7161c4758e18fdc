/*
 * Holds a channel's playback state as public boolean flags that callers set directly; reset()
 * returns all five to their idle values.
 */
package app.player.param;

public class ChannelFlags
{
    /**
     * 是否已经成功打开播放
     */
    public boolean active;

    /**
     * 是否已经暂停过播放
     */
    public boolean paused;

    /**
     * 是否已经开启了录像定时器
     */
    public boolean recording;

    //是否已经静音
    public boolean muted;

    public boolean looping;

    public void reset()
    {
        this.active = false;
        // Reset leaves paused true rather than false, so a freshly reset channel counts as paused.
        this.paused = true;
        this.recording = false;
        this.muted = false;
        this.looping = false;
    }
}
