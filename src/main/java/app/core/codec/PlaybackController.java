/*
 * Plays recorded video for the session's time range by pairing a StreamLoader, which pulls the
 * stream, with the Player singleton, which decodes it on playPort. The constructor builds the
 * loader from the PlaybackSession's parameters. start opens the player through the base class and
 * then starts the stream. pause and resume stop and restart the stream at the saved play time
 * around pausing the decoder, and stop tears both down. start, stop, pause and resume all hold
 * startLock, so they never overlap. When the idle tick count reaches its limit, TimerRestartTask
 * and StopTask stop playback on separate threads and tell the render listener it ended.
 */
package app.core.codec;

import android.text.TextUtils;

import com.oblatix.stream.InitParam;
import com.videogo.util.LocalInfo;

import java.util.Calendar;

import org.MediaPlayer.PlayM4.Player;

import gaia.error.ErrorInfo;
import app.oblatix.errors.StreamErrorTable;
import player.error.PlayComponentErrors;
import app.log.LogConfig;
import app.log.Logger;
import app.log.TaskPoller;
import player.view.PlaybackSession;
import player.view.PlayerViewBase;
import player.view.param.PlayerParams;
import player.view.param.StunInfo;
import player.view.param.TaggedPosition;
import app.sdk.manager.SdkManager;
import app.oblatix.stream.PlayMode;
import app.oblatix.stream.StreamException;
import app.oblatix.stream.StreamLoader;

public class PlaybackController extends PlaybackPlayer implements StreamLoader.StreamListener {

    /**
     * Created once in initStreamLoader and reused by every start, pause, resume and stop; none of
     * them rebuilds it.
     */
    private StreamLoader player = null;
    /**
     * Read by resume as milliseconds since the epoch, because it goes through
     * Calendar.setTimeInMillis as the new range start.
     */
    long resumeTime = 0;
    /**
     * Only created when LogConfig.consoleEnabled is set; pause, stop and TimerRestartTask remove
     * it from PollTimer.
     */
    PollTimer.Tickable statusListener = null;
    /**
     * Volatile so that a reset from pause, stop or TimerRestartTask is seen by the tick code.
     */
    volatile int timerCount = 0;

    public PlaybackController(final PlayerViewBase c) {
        super(c);
        initStreamLoader();
    }

    final void onTranspondTimerTick(){
        timerCount++;
        Logger.info("PlayBackPCEZVIZ","mIIranspondTimerCallbackAcount:" + timerCount);

        // once the tick count reaches the limit, report an error and stop playback
        if(timerCount >= PollTimer.IDLE_MS){
            // The restart work runs on a new thread, so this tick returns without waiting for it.
            new Thread(new TimerRestartTask(this)).start();
        }
    }

    final void stopAtEndOfFile(){
        // Set before the stop thread starts, so endOfFile is already true while stop runs.
        endOfFile = true;
        new Thread(new StopTask(this)).start();
    }

    /**
     * Needs an open port in PAUSE state; otherwise lastError gets component code 1 and false comes
     * back.
     */
    @Override
    public boolean resume() {
        synchronized (startLock) {
            //播放端口未启动或者不处于暂停状态不需要执行次函数
            if(-1 == playPort || PlayState.PAUSE != playState) {
                lastError = PlayComponentErrors.getInstance().lookupError(1);
                return false;
            }

            // With flagB set the stream is not restarted; only the decoder is unpaused.
            if(!flagB) {
                try {
                    Calendar cStartTime = Calendar.getInstance();
                    cStartTime.setTimeInMillis(resumeTime);

                    // pause stores the played time in resumeTime.
                    player.setTimeRange(cStartTime, getDataSource().getEndTime());
                    player.start2();
                } catch (StreamException e) {
                    String stringTest = e.getDescription();
                    int iErrorCode = e.getErrorCode();
                    // An empty description leaves the previous lastError in place, yet the call
                    // still fails.
                    if (!TextUtils.isEmpty(stringTest)) {
                        lastError = new ErrorInfo(stringTest, iErrorCode);
                    }
                    return false;
                }
            }

            // pause passes 1 to this call and resume passes 0.
            boolean result = Player.getInstance().pause(playPort, 0);
            if (!result) {
                int iErrorCode = Player.getInstance().getLastError(playPort);
                lastError = StreamErrorTable.getInstance().lookupError(iErrorCode);
                return false;
            }

            playState = PlayState.PLAY;
            return true;
        }
    }

    /**
     * Needs an open port in PLAY state, the mirror of resume.
     */
    @Override
    public boolean pause() {
        synchronized (startLock) {
            //播放端口未启动或者不处于播放状态不需要执行次函数
            if(-1 == playPort || PlayState.PLAY != playState) {
                lastError = PlayComponentErrors.getInstance().lookupError(1);
                return false;
            }

            if(!flagB) {
                // Read before the stream is stopped, giving resume its restart point.
                resumeTime = getPlayTime();
                try {
                    // A failed stream stop is only logged; the decoder is still paused below.
                    player.stopStream();
                } catch (StreamException e) {
                    String stringTest = e.getDescription();
                    int iErrorCode = e.getErrorCode();
                    if (!TextUtils.isEmpty(stringTest)) {
                        Logger.error("PlayBackPCEZVIZ", "pause stop load stream failed , errorType = " + stringTest + ", errorCode = " + iErrorCode);
                    }
                }
            }

            boolean result = Player.getInstance().pause(playPort, 1);
            if(!result) {
                int iErrorCode = Player.getInstance().getLastError(playPort);
                lastError = StreamErrorTable.getInstance().lookupError(iErrorCode);
                return false;
            }

            if (LogConfig.consoleEnabled){
                // Removing the listener and zeroing timerCount means a later count starts again
                // from zero.
                PollTimer.getInstance().removeListener(statusListener);
                timerCount = 0;
            }

            playState = PlayState.PAUSE;
            return true;
        }
    }

    /**
     * Runs from the constructor, so the data source must already be a PlaybackSession with status,
     * position and stun info set; if any of them is null, a NullPointerException is thrown here.
     */
    protected void initStreamLoader() {
        final PlayerParams status = getDataSource().getStatus();
        final TaggedPosition position = getDataSource().getPlaybackPosition();
        final StunInfo params = getDataSource().getPlayerPosition();
        final InitParam param = new InitParam();

        param.iStreamSource = 2;

        if(!getDataSource().isFlagEnabled()) {
            param.iStreamInhibit = 4;
        } else {
            param.iStreamInhibit = 0;
        }


        param.szDevIP = status.getDevIp();
        param.szDevLocalIP = status.getDevLocalIp();
        param.iDevCmdPort = status.getDevCmdPort();
        param.iDevCmdLocalPort = status.getDevCmdLocalPort();
        param.iDevStreamPort = status.getDevStreamPort();
        param.iDevStreamLocalPort = status.getDevStreamLocalPort();
        // A position end of 1 gives stream type 1; any other end, such as 0 or 2, gives 2.
        param.iStreamType = position.getEnd() == 1?  1 : 2;
        param.iChannelNumber = position.getStart();
        param.szDevSerial = status.getDevSerial();
        param.szChnlSerial = position.getTag();
        param.iVoiceChannelNumber = 1;
        param.szHardwareCode = LocalInfo.getInstance().getHardwareCode();
        param.szTtsIP = status.getTtsIp();
        param.iTtsPort = status.getTtsPort();
        // The access token is read only once, when the controller is built.
        param.szClientSession = SdkManager.getInstance().getAccessToken().getAccessToken();
        // The status message, which PlayerParams.setSource writes, is sent as szPermanetkey.
        param.szPermanetkey = status.getMessage();
        param.szCasServerIP = status.getCasServerIp();
        param.iCasServerPort = status.getCasServerPort();
        param.szStunIP = params.getStunIp();
        param.iStunPort = params.getStunPort();
        param.iClnType = 13;
        param.iClnIspType = 0;
        param.szVtmIP = status.getVtmIp();
        param.iVtmPort = status.getVtmPort();
        param.iStreamTimeOut = 15000;
        param.iP2PVersion = 2;
        displayRenderer = new PlayProgressListener(this);

        if (LogConfig.consoleEnabled){
            statusListener = new StopTimerListener(this);
        }

        // The loader gets the session's full start-to-end range; resume later moves the start to
        // resumeTime.
        player = new StreamLoader(this, PlayMode.PLAYBACK, param);
        Calendar cStartTime = getDataSource().getStartTime();
        Calendar cEndTime = getDataSource().getEndTime();
        player.setTimeRange(cStartTime, cEndTime);
    }

    @Override
    public void onReady() {

    }

    /**
     * super.start must succeed before the stream is pulled; a failed start2 closes the player
     * again and leaves the state at STOP.
     */
    @Override
    public boolean start() {
        synchronized (startLock) {

            boolean result = false;
            if(!super.start()) {
                return false;
            }

            try {
                result = player.start2();
            } catch (StreamException e) {
                String stringTest = e.getDescription();
                int iErrorCode = e.getErrorCode();
                if (!TextUtils.isEmpty(stringTest)) {
                    Logger.error("PlayBackPCEZVIZ", "stream loader start failed : errorType = " + stringTest + ", errorCode = " + iErrorCode);
                }

                if (!TextUtils.isEmpty(stringTest)) {
                    lastError = new ErrorInfo(stringTest, iErrorCode);
                }

                result = false;
            }

            if(!result) {
                closePlayer();
                playState = PlayState.STOP;
                return false;
            }

            // If no frame arrives in time, the stream is dropped and the player closed, then the
            // stream is pulled again (its header reopens the player); if that fails, start fails.
            if(!waitFrameLong()) {
                try {
                    player.stopStream();
                } catch (StreamException ignored) {
                    ;
                }

                closePlayer();
                if (!openSession(getDataSource())) {
                    playState = PlayState.STOP;
                    return false;
                }
            }

            // Clearing flagB, flagC and endOfFile keeps marks from an earlier run, set by
            // PlayEndListener or stopAtEndOfFile, out of this one.
            flagB = false;
            flagC = false;
            endOfFile = false;
            TaskPoller.getInstance().addTask(displayRenderer);
            playState = PlayState.PLAY;
            return true;
        }
    }

    @Override
    public boolean stop() {
        synchronized (startLock) {
            playState = PlayState.STOP;

            if (null != displayRenderer) {
                TaskPoller.getInstance().removeTask(displayRenderer);
                Logger.info("PlayBackPCEZVIZ", "注销timerCallback");
            }

            // Recording stops before closePlayer runs, while playPort still names the port being
            // recorded.
            if (this.captureHelper.isRecording()) {
                captureHelper.stopRecord(playPort);
            }

            closePlayer();
            if (LogConfig.consoleEnabled){
                PollTimer.getInstance().removeListener(statusListener);
                timerCount = 0;
            }

            boolean result = false;
            try {
                // The result reflects only the stream stop; the player is already closed whatever
                // it returns.
                result = player.stopStream();
            } catch (StreamException e) {
                String stringTest = e.getDescription();
                int iErrorCode = e.getErrorCode();
                if (!TextUtils.isEmpty(stringTest)) {
                    Logger.error("PlayBackPCEZVIZ", "stream loader stop failed :  errorType = " + stringTest + ", errorCode = " + iErrorCode);
                }
            }

            super.stop();
            return result;
        }
    }

    /**
     * PlayerFactory only builds this class for a PlaybackSession, so the cast holds for views it
     * creates.
     */
    @Override
    protected PlaybackSession getDataSource() {
        return (PlaybackSession)super.getDataSource();
    }

    long lastTimestamp = 0;

    /** Pulls the stream again after the player got no frame in time. */
    private boolean openSession(PlaybackSession session) {
        try {
            return player.start2();
        } catch (StreamException e) {
            playState = PlayState.STOP;
            return false;
        }
    }
}
