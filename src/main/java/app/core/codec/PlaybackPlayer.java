/*
 * Base for playback players. Incoming data passes through inputFrame, where a header opens the
 * port through BasePlayer.openPlayer and later chunks are pushed into it with retries. getPlayTime
 * turns the player's current system time into epoch milliseconds with a reused calendar, returning
 * -1 with lastError set when it cannot. Played time, file time and seek are stubs here that return
 * 0 or false.
 */
package app.core.codec;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.log.Logger;
import app.log.TaskPoller;
import org.MediaPlayer.PlayM4.Player;
import player.error.PlayComponentErrors;
import player.sdk.error.PlayerErrors;
import player.view.PlayerViewBase;

public abstract class PlaybackPlayer extends BasePlayer {
    /**
     * Shared by every getPlayTime call on this player.
     */
    private Calendar calendar = new GregorianCalendar();
    private Player.MPSystemTime systemTime = new Player.MPSystemTime();
    protected TaskPoller.PollTask displayRenderer = null;
    protected Player2.ProgressListener playbackListener = null;
    protected boolean endOfFile = false;

    public PlaybackPlayer(PlayerViewBase src) {
        super(src);
    }

    /*
     * ---------------------------------------------------------------------
     * overrides — Player2 / BasePlayer 回放能力覆写
     * ---------------------------------------------------------------------
     */
    @Override
    public int getPlayedTime2() {
        return 0;
    }

    /*
     * ---------------------------------------------------------------------
     * public api — Player2 / 生命周期 / 音频 / 录制 / 截图 / 显示
     * ---------------------------------------------------------------------
     */
    @Override
    public void setProgressCallback(Player2.ProgressListener listener) {
        this.playbackListener = listener;
    }

    @Override
    public long getFileTime2() {
        return 0;
    }

    protected long getPlayTime() {
        if (-1 == this.playPort || PlayState.STOP == this.playState || PlayState.START == this.playState) {
            this.lastError = PlayComponentErrors.getInstance().getErrorInfo(1);
            return -1;
        }
        // The fields are cleared first, so a year still 0 after the call means the player filled
        // in no time.
        this.systemTime.year = 0;
        this.systemTime.month = 0;
        this.systemTime.day = 0;
        this.systemTime.hour = 0;
        this.systemTime.min = 0;
        this.systemTime.sec = 0;
        if (!Player.getInstance().getSystemTime(this.playPort, this.systemTime)) {
            this.lastError = PlayerErrors.getInstance().getErrorInfo(Player.getInstance().getLastError(this.playPort));
            return -1;
        }
        int nYear = this.systemTime.year;
        int nMonth = this.systemTime.month;
        int nDay = this.systemTime.day;
        int nHour = this.systemTime.hour;
        int nMinute = this.systemTime.min;
        int nSecond = this.systemTime.sec;
        if (nYear == 0) {
            this.lastError = PlayerErrors.getInstance().getErrorInfo(Player.getInstance().getLastError(this.playPort));
            return -1;
        }
        // The player's month is 1-based and Calendar's is 0-based, so a month of 3 becomes 2,
        // which is March.
        this.calendar.set(nYear, nMonth - 1, nDay, nHour, nMinute, nSecond);
        return this.calendar.getTimeInMillis();
    }

    @Override
    public boolean seekTo(long time) {
        return false;
    }

    @Override
    protected void inputFrame(int iDataType, byte[] pDataBuffer, int size) {
        // After a stop, incoming data is dropped before it is counted or dumped.
        if (PlayState.STOP == this.playState) {
            return;
        }
        super.inputFrame(iDataType, pDataBuffer, size);
        // A type 1 chunk that arrives with no port open opens the player instead of being fed; a
        // type 1 chunk that arrives with a port already open is fed like any other.
        if (1 == iDataType && -1 == this.playPort) {
            // 收到码流头且尚未打开播放端口时，先打开播放器
            openPlayer(pDataBuffer, size);
        } else if (this.playPort != -1) {
            int i = 0;
            // inputData is retried every 10 ms up to 2000 times, about 20 seconds, ending early on
            // success or stop; after that the chunk is dropped.
            while (i < 2000) {
                if (PlayState.STOP == this.playState) {
                    return;
                }
                if (!Player.getInstance().inputData(this.playPort, pDataBuffer, size)) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    i++;
                } else {
                    return;
                }
            }
        } else {
            // Data that arrives before a header has opened a port is only logged.
            Logger.info("BasePlayBackPC", "playPort = -1, iDataType = " + iDataType);
        }
    }

    volatile boolean paused = false;
    volatile boolean progressSuspended = false;

    /** The played time, or -1 while none is known. */
    long timestamp() {
        return getPlayTime();
    }

    /** A progress tick while playing; the players that count ticks override it. */
    void onTranspondTimerTick() {
    }
}
