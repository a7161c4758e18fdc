/*
 * Drives a live stream for a preview by building an InitParam from the preview's player
 * parameters, tagged position and stun info, and handing it to a StreamLoader in REALPLAY mode.
 * start, stop and reconnect all run under startLock, so they never interleave, and each works the
 * loader alongside the base controller's own start and stop. Two tick counters feed background
 * threads: reconnect ticks launch a NoDataTask thread once they reach TimerThread.maxListeners,
 * and transpond ticks launch a StopTask2 thread once they reach PollTimer.IDLE_MS. Loader errors
 * that carry a description are kept in lastError.
 */
package app.core.codec;

import android.text.TextUtils;

import com.oblatix.stream.InitParam;
import com.videogo.util.LocalInfo;

import gaia.error.ErrorInfo;
import app.core.codec.BasePlayer.PlayState;
import app.oblatix.stream.PlayMode;
import app.oblatix.stream.StreamException;
import app.oblatix.stream.StreamLoader;
import app.log.LogConfig;
import app.log.Logger;
import app.sdk.manager.SdkManager;
import app.stream.saver.StreamSaver;
import player.view.PlaybackPreview;
import player.view.PlayerViewBase;
import player.view.param.PlayerParams;
import player.view.param.StunInfo;
import player.view.param.TaggedPosition;

public class OblatixLiveController extends LivePlayerController implements StreamLoader.StreamListener {

    /**
     * Created once from the constructor; every start, restart and stop of the stream goes through
     * this loader.
     */
    private StreamLoader streamLoader = null;
    private TimerThread.TimerListener reconnectTickListener = null;
    /**
     * Written from the tick path and cleared by reconnect on a worker thread, hence volatile;
     * while true, no second reconnect thread starts and transpond ticks launch nothing.
     */
    private volatile boolean reconnecting = false;
    private boolean retryPending = false;
    /**
     * reconnect resets this to zero on every path, so each reconnect cycle counts from scratch.
     */
    private volatile int reconnectCount = 0;
    PollTimer.Tickable tickHandler = null;
    /**
     * Only reset when a StopTask2 thread is launched, so ticks during a reconnect keep adding up.
     */
    private volatile int transpondCount = 0;
    private InitParam initParam = null;
    private StreamSaver streamStats = new StreamSaver();

    /**
     * getPreview casts the data source to PlaybackPreview, and initStreamLoader reads its player
     * params, playback position and player position right here, so they must already be set on the
     * preview passed in.
     */
    public OblatixLiveController(PlayerViewBase preview) {
        super(preview);
        initStreamLoader();
    }

    // Counts timer ticks and starts a reconnect once the threshold is reached
    final void onReconnectTimerTick() {
        // Each tick adds one; once the count reaches TimerThread.maxListeners a single reconnect
        // thread starts, and the reconnecting flag blocks a second one until reconnect clears
        // it.
        this.reconnectCount += 1;
        if (this.reconnectCount >= TimerThread.maxListeners && !reconnecting) {
            reconnecting = true;
            Thread streamCheck = new Thread(new NoDataTask(this));
            streamCheck.start();
        }
    }

    /**
     * Stops and restarts the stream, returning whether start2 succeeded; if stop already set STOP,
     * it only clears the counter and flag and returns false, so a queued reconnect cannot revive a
     * stopped stream.
     */
    final boolean reconnect() {
        Logger.info("LiveViewPCEZVIZ", "reconnect");
        synchronized (this.startLock) {
            if (playState == PlayState.STOP) {
                reconnectCount = 0;
                reconnecting = false;
                return false;
            }
            try {
                // A stop failure is ignored so the restart is still attempted.
                streamLoader.stopStream();
            } catch (StreamException e) {
            }
            boolean restarted = false;
            try {
                restarted = streamLoader.start2();
            } catch (StreamException e) {
                String message = e.getDescription();
                int errorCode = e.getErrorCode();
                if (!TextUtils.isEmpty(message)) {
                    lastError = new ErrorInfo(message, errorCode);
                    Logger.error("LiveViewPCEZVIZ", e.getMessage());
                }
            }
            // Reset on success and failure alike, so the next threshold crossing can start a fresh
            // reconnect.
            reconnectCount = 0;
            reconnecting = false;
            return restarted;
        }
    }

    /**
     * The tick that brings the count to PollTimer.IDLE_MS starts StopTask2 and zeroes the count,
     * unless a reconnect is running; then the count keeps growing and the check repeats on every
     * later tick.
     */
    final void onTranspondTimerTick() {
        transpondCount += 1;
        Logger.info("LiveViewPCEZVIZ", "mIIranspondTimerCallbackAcount:" + transpondCount);
        if (transpondCount >= PollTimer.IDLE_MS) {
            if (!reconnecting) {
                transpondCount = 0;
                Thread timeoutCheck = new Thread(new StopTask2(this));
                timeoutCheck.start();
            }
        }
    }

    /**
     * Notifies the state listener's onStart when one is set and returns true in every case.
     */
    final boolean stopAutoPlay() {
        Logger.info("LiveViewPCEZVIZ", "Stop Oblatix Play Auto");
        if (stateListener != null) {
            stateListener.onStart();
        }
        return true;
    }

    /**
     * Every parameter is captured once, here, including the current access token and hardware
     * code; the tick listeners and the loader are created after the parameters are filled.
     */
    protected void initStreamLoader() {
        PlayerParams playerParams = getPreview().getPlayerParams();
        TaggedPosition stream = getPreview().getPlaybackPosition();
        StunInfo stun = getPreview().getPlayerPosition();
        InitParam param = new InitParam();
        param.iStreamSource = 0;
        // A disabled preview flag gives iStreamInhibit 4, an enabled one 0.
        if(!getPreview().isFlagEnabled()){
            param.iStreamInhibit = 4;
        }
        else{
            param.iStreamInhibit = 0;
        }
        param.szDevIP = playerParams.getDevIp();
        param.szDevLocalIP = playerParams.getDevLocalIp();
        param.iDevCmdPort = playerParams.getDevCmdPort();
        param.iDevCmdLocalPort = playerParams.getDevCmdLocalPort();
        param.iDevStreamPort = playerParams.getDevStreamPort();
        param.iDevStreamLocalPort = playerParams.getDevStreamLocalPort();
        param.iChannelNumber = stream.getChannel();
        // Stream type 1 passes through; any other value, 0 included, becomes 2.
        if(stream.getStreamType() == 1){
            param.iStreamType = 1;
        }
        else{
            param.iStreamType = 2;
        }
        param.szDevSerial = playerParams.getDevSerial();
        param.szChnlSerial = stream.getTag();
        param.szHardwareCode = LocalInfo.getInstance().getHardwareCode();
        param.szTtsIP = playerParams.getTtsIp();
        param.iTtsPort = playerParams.getTtsPort();
        param.szClientSession = SdkManager.getInstance().getAccessToken().getAccessToken();
        param.szPermanetkey = playerParams.getCasKey();
        param.szCasServerIP = playerParams.getCasServerIp();
        param.iCasServerPort = playerParams.getCasServerPort();
        param.szStunIP = stun.getStunIp();
        param.iStunPort = stun.getStunPort();
        param.iClnType = 13;
        param.iClnIspType = 0;
        param.szVtmIP = playerParams.getVtmIp();
        param.iVtmPort = playerParams.getVtmPort();
        // Stream timeout of 15 000 ms.
        param.iStreamTimeOut = 15 * 1000;
        param.iP2PVersion = 2;
        initParam = param;

        reconnectTickListener = new ReconnectTickListener(this);

        // tickHandler exists only with console logging on; stop removes it under the same
        // condition, so both checks must stay in step.
        if (LogConfig.consoleEnabled) {
            tickHandler = new TickHandler(this);
        }

        streamLoader = new StreamLoader(this, PlayMode.REALPLAY, param);
    }

    @Override
    public void onReady() {

    }

    /**
     * Proceeds only when the base start succeeds; a start2 failure leaves the state STOP and
     * returns false, and a missing first frame triggers one stop-and-reopen before the state
     * becomes PLAY.
     */
    @Override
    public boolean start() {
        synchronized (this.startLock) {
            if (super.start()) {
                try {
                    streamLoader.start2();
                } catch (StreamException e) {
                    String message = e.getDescription();
                    int errorCode = e.getErrorCode();
                    if (!TextUtils.isEmpty(message)) {
                        Logger.error("LiveViewPCEZVIZ", "stream loader start failed : errorType = " + message + ", errorCode = " + errorCode);
                        lastError = new ErrorInfo(message, errorCode);
                    }
                    this.playState = PlayState.STOP;
                    return false;
                }
                // Without a player callback the stream is stopped again and the preview is
                // reopened; start fails if reopening fails.
                if (!waitFrameLong()) {
                    try {
                        Logger.error("LiveViewPCEZVIZ", "取流成功后15s播放库没有触发回调，主动关闭取流");
                        streamLoader.stopStream();
                    } catch (StreamException e) {
                    }
                    closePlayer();
                    if(!openPreview(getPreview()))
                        return false;
                }
                // The state only becomes PLAY once the reconnect tick listener is registered with
                // the timer.
                TimerThread.getInstance().addListener(reconnectTickListener);
                playState = PlayState.PLAY;

                return true;
            }
            // The base controller refused to start.
            return false;
        }
    }

    /**
     * Sets STOP first, so a reconnect waiting on startLock sees it and backs out; returns the
     * loader's stop result, which is false when stopStream throws.
     */
    @Override
    public boolean stop() {
        synchronized (this.startLock) {
            Logger.info("LiveViewPCEZVIZ", "EzivzLiveViewStop");
            playState = PlayState.STOP;
            // Any running recording is ended before the player is closed.
            if (captureHelper.isRecording()) {
                captureHelper.stopRecord(this.playPort);
            }
            closePlayer();
            // Removing the timer listeners ends further ticks for this controller.
            TimerThread.getInstance().removeListener(reconnectTickListener);
            if (LogConfig.consoleEnabled) {
                PollTimer.getInstance().removeListener(tickHandler);
            }

            boolean ret = false;
            try {
                ret = streamLoader.stopStream();
            } catch (StreamException e) {
                String message = e.getDescription();
                int errorCode = e.getErrorCode();
                if (!TextUtils.isEmpty(message)) {
                    Logger.error("LiveViewPCEZVIZ", "stream loader stop failed : errorType = " + message + ", errorCode = " + errorCode);
                }
            }
            // The base stop runs last, after the loader has stopped.
            super.stop();
            return ret;
        }
    }

    protected PlaybackPreview getPreview() {
        return (PlaybackPreview) super.getDataSource();
    }

    /** Pulls the stream again after the player got no frame in time. */
    private boolean openPreview(PlaybackPreview preview) {
        try {
            return streamLoader.start2();
        } catch (StreamException e) {
            // A failed restart leaves the controller stopped, which makes start return false.
            playState = PlayState.STOP;
            return false;
        }
    }
}
