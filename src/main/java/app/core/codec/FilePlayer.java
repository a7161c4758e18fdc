/*
 * Plays a local media file through the shared native Player on a port held in playPort, and tracks
 * setup and playback in playState. start() runs startPlayback under startLock. That method takes a
 * port, registers callbacks, opens the file named by the DeviceView, decodes in software, renders
 * onto the view's surface and waits for the first frame, and it frees the port on any failure.
 * Seeks and time queries are accepted only once setup has ended in PLAY or PAUSE. Failures set
 * lastError, either from PlayComponentErrors for state errors or from SdkErrorTable using the
 * native player's last error.
 */
package app.core.codec;

import android.util.Log;

import app.log.LogConfig;
import app.oblatix.errors.SdkErrorTable;
import app.stream.saver.RecordCallbacks;
import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;
import player.error.PlayComponentErrors;
import player.view.DeviceView;
import player.view.PlayerViewBase;

public class FilePlayer extends BasePlayer {

    /**
     * Created by the constructor and handed to setFileRefCB during startPlayback, so it must be
     * non-null before start() runs.
     */
    private PlayerCallBack.PlayerFileRefCB fileRefCallback = null;

    public FilePlayer(PlayerViewBase view) {
        super(view);
        // Set before initFileRefCallback() so the callback exists before start() registers it.
        flagB = true;
        initFileRefCallback();
    }

    /**
     * Converts a time in getFileTime2's unit to a frame index by proportion and seeks there. It is
     * accepted only while a port is held and the state is PLAY or PAUSE; otherwise it sets
     * component error 1.
     */
    @Override
    public boolean seekTo(long picTime) {
        if (-1 == playPort || PlayState.STOP == playState
                || PlayState.START == playState) {
            lastError = PlayComponentErrors.getInstance().getErrorInfo(1);
            return false;
        }

        long allTime = getFileTime2();
        // Covers the -1 failure of getFileTime2, where lastError is already set, and a zero
        // length, which would break the division below.
        if (allTime <= 0) {
            return false;
        }

        int totalFrames = getTotalFrames();

        // Example: picTime 30000, allTime 60000 and totalFrames 1500 give 0.5 * 1500 = 750. The
        // cast truncates, and picTime equal to allTime gives exactly totalFrames, which goes to
        // the else branch.
        int frameNumber = (int) ((double) picTime / allTime * totalFrames);
        if (frameNumber != totalFrames) {
            if (!Player.getInstance().setCurrentFrameNum(playPort, frameNumber)) {
                int errorCode = Player.getInstance().getLastError(playPort);
                lastError = SdkErrorTable.getInstance().getErrorInfo(errorCode);
                return false;
            } else {
                return true;
            }
        } else {

            // Seeking to the very end may fail; step back up to 30 frames
            for (int trySeek = 0; trySeek < 30; trySeek++) {
                // frameNumber-- passes the current value and then decrements it, so the attempts
                // run totalFrames, totalFrames - 1 and so on, for at most 30 tries. Failures here
                // leave lastError untouched, and reaching frame 0 returns false.
                if (frameNumber > 0) {
                    if (!Player.getInstance().
                            setCurrentFrameNum(playPort, frameNumber--)) {
                    } else {
                        return true;
                    }
                } else {
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * Starts audio on the port and sets wave volume to 100. A playSound failure is stored in
     * lastError, but the method still marks soundOn and returns true.
     */
    @Override
    public boolean enableSound() {
        if (!Player.getInstance().playSound(playPort)) {
            int errorCode = Player.getInstance().getLastError(playPort);
            lastError = SdkErrorTable.getInstance().getErrorInfo(errorCode);
        }

        if (Player.getInstance().adjustWaveAudio(playPort, 100)) {
            Log.d("filePc", "adjustWaveAudio");
        }

        soundOn = true;

        return true;
    }

    /**
     * Valid only from PAUSE. pause(port, 0) undoes the pause(port, 1) issued by pause(), after
     * which the state returns to PLAY.
     */
    @Override
    public boolean resume() {
        if (-1 == playPort || PlayState.PAUSE != playState) {
            lastError = PlayComponentErrors.getInstance().getErrorInfo(1);
            return false;
        }

        if (!Player.getInstance().pause(playPort, 0)) {
            int errorCode = Player.getInstance().getLastError(playPort);
            lastError = SdkErrorTable.getInstance().getErrorInfo(errorCode);
            return false;
        }

        playState = PlayState.PLAY;
        return true;
    }

    /**
     * Returns -1 both for a rejected state and for a native failure. lastError tells them apart by
     * holding a component error in the first case and an SDK error in the second.
     */
    @Override
    public int getPlayedTime2() {
        if (-1 == playPort || PlayState.STOP == playState ||
                PlayState.START == playState
        ) {
            lastError = PlayComponentErrors.getInstance().getErrorInfo(1);
            return -1;
        }

        int ret = Player.getInstance().getPlayedTime(playPort);
        if (-1 == ret) {
            int errorCode = Player.getInstance().getLastError(playPort);
            lastError = SdkErrorTable.getInstance().getErrorInfo(errorCode);
        }

        return ret;
    }

    @Override
    public long getFileTime2() {
        if (-1 == playPort || PlayState.STOP == playState
                || PlayState.START == playState
        ) {
            lastError = PlayComponentErrors.getInstance().getErrorInfo(1);
            return -1;
        }

        long ret = Player.getInstance().getFileTime(playPort);
        if (-1 == ret) {
            int errorCode = Player.getInstance().getLastError(playPort);
            lastError = SdkErrorTable.getInstance().getErrorInfo(errorCode);
        }

        return ret;
    }

    /**
     * Valid only from PLAY. On success the state becomes PAUSE, which resume() requires.
     */
    @Override
    public boolean pause() {
        if (-1 == playPort || PlayState.PLAY != playState) {
            lastError = PlayComponentErrors.getInstance().getErrorInfo(1);
            return false;
        }

        if (!Player.getInstance().pause(playPort, 1)) {
            int errorCode = Player.getInstance().getLastError(playPort);
            lastError = SdkErrorTable.getInstance().getErrorInfo(errorCode);
            return false;
        }

        playState = PlayState.PAUSE;
        return true;
    }

    /**
     * Called from the constructor, and whatever it stores is what startPlayback registers with the
     * native player.
     */
    protected void initFileRefCallback() {
        fileRefCallback = new FileRefCallback(this);
    }

    /**
     * startLock is shared with stop(), so a stop cannot run while setup is in progress. The retry
     * inside startPlayback calls start() again on the same thread, which re-enters the lock.
     */
    @Override
    public boolean start() {
        synchronized (startLock) {
            return startPlayback();
        }
    }

    @Override
    public boolean stop() {
        synchronized (startLock) {
            playState = PlayState.STOP;
            if (playPort >= 0) {
                closePlayer();
            }
            super.stop();
            return true;
        }
    }

    @Override
    protected DeviceView getDataSource() {
        return (DeviceView) super.getDataSource();
    }

    /**
     * File playback has no recording here, so this always reports false.
     */
    @Override
    public boolean stopRecord() {
        return false;
    }

    @Override
    public boolean openFile2(String processedPath) {
        return super.openFile2(processedPath);
    }

    /**
     * Uses the same state guard as the time queries and returns the frame count or -1. lastError
     * is set on either kind of failure.
     */
    private int getTotalFrames() {
        if (-1 == playPort || PlayState.STOP == playState || PlayState.START == playState) {
            int errCode = 1;
            lastError = PlayComponentErrors.getInstance().getErrorInfo(errCode);
            return -1;
        }

        int ret = Player.getInstance().getFileTotalFrames(playPort);
        if (-1 == ret) {
            int errorCode = Player.getInstance().getLastError(playPort);
            lastError = SdkErrorTable.getInstance().getErrorInfo(errorCode);
        }

        return ret;
    }

    /**
     * Each failure after the port is taken undoes the earlier steps. It calls only freePort until
     * the file is open, adds closeFile after that, and adds stop once play has begun. allPortCount
     * is decremented each time so it keeps matching the ports held.
     */
    private boolean startPlayback() {
        DeviceView view = getDataSource();

        // The surface must be valid before a port is taken; otherwise component error 2 is set and
        // nothing is allocated.
        if (!waitSurfaceValid()) {
            int errCode = 2;
            lastError = PlayComponentErrors.getInstance().
                    getErrorInfo(errCode);
            return false;
        }

        // A held port means playback is already set up, so this fails with component error 1.
        if (-1 != playPort) {
            int errCode = 1;
            lastError = PlayComponentErrors.getInstance().getErrorInfo(errCode);
            return false;
        }

        // START makes seekTo and the time queries reject until setup ends.
        playState = PlayState.START;

        view.getHolder().addCallback(this);

        playPort = Player.getInstance().getPort();

        renderPrivateData2(1);

        if (LogConfig.fileEnabled) {
            Player.getInstance().setIVSDrawFunCallback(playPort, ivsDrawCallback);
        }

        totalCount = Player.getInstance().getCurrentFrameRate(playPort);

        // A -1 port means none was obtained. allPortCount has not been raised yet, so only the
        // state is reset.
        if (-1 == playPort) {
            playState = PlayState.STOP;
            int errorCode = Player.getInstance().getLastError(playPort);
            lastError = SdkErrorTable.getInstance().getErrorInfo(errorCode);
            return false;
        }

        allPortCount++;

        if (!Player.getInstance().setFileRefCB(playPort, fileRefCallback)) {
            playState = PlayState.STOP;
            int errorCode = Player.getInstance().getLastError(playPort);
            lastError = SdkErrorTable.getInstance().getErrorInfo(errorCode);
            Player.getInstance().freePort(playPort);
            playPort = -1;
            allPortCount--;
            return false;
        }

        if (!Player.getInstance().openFile(playPort, view.getDeviceName())) {
            playState = PlayState.STOP;
            int errorCode = Player.getInstance().getLastError(playPort);
            lastError = SdkErrorTable.getInstance().getErrorInfo(errorCode);
            Player.getInstance().freePort(playPort);
            playPort = -1;
            allPortCount--;

            return false;
        }

        // Decoding is always set to software mode here.
        int playMode = LogConfig.DecodeMode.SOFT.getValue();
        Player.getInstance().setHardDecode(playPort, playMode);

        if (!Player.getInstance().
                setDisplayCB(playPort, displayCallbackImpl)) {
            playState = PlayState.STOP;
            int errorCode = Player.getInstance().getLastError(playPort);
            lastError = SdkErrorTable.getInstance().getErrorInfo(errorCode);
            Player.getInstance().closeFile(playPort);
            Player.getInstance().freePort(playPort);
            playPort = -1;
            allPortCount--;
            return false;
        }

        if (!Player.getInstance().syncToAudio(playPort, 0)) {
            playState = PlayState.STOP;
            int errorCode = Player.getInstance().getLastError(playPort);
            lastError = SdkErrorTable.getInstance().getErrorInfo(errorCode);
            Player.getInstance().closeFile(playPort);
            Player.getInstance().freePort(playPort);
            playPort = -1;
            allPortCount--;
            return false;
        }

        if (!Player.getInstance().play(playPort, view.getHolder())) {
            playState = PlayState.STOP;
            int errorCode = Player.getInstance().getLastError(playPort);
            lastError = SdkErrorTable.getInstance().getErrorInfo(errorCode);
            Player.getInstance().closeFile(playPort);
            Player.getInstance().freePort(playPort);
            playPort = -1;
            allPortCount--;
            return false;
        }

        // enableSound in this class always returns true, so this cleanup matters only for an
        // override that can fail.
        if (!enableSound()) {
            playState = PlayState.STOP;
            int errorCode = Player.getInstance().getLastError(playPort);
            lastError = SdkErrorTable.getInstance().getErrorInfo(errorCode);
            Player.getInstance().stop(playPort);
            Player.getInstance().closeFile(playPort);
            Player.getInstance().freePort(playPort);
            playPort = -1;
            allPortCount--;
            return false;
        }

        if (!Player.getInstance().setFileEndCB(playPort, fileEndCallback)) {
            playState = PlayState.STOP;
            int errorCode = Player.getInstance().getLastError(playPort);
            lastError = SdkErrorTable.getInstance().getErrorInfo(errorCode);
            Player.getInstance().stop(playPort);
            Player.getInstance().closeFile(playPort);
            Player.getInstance().freePort(playPort);
            playPort = -1;
            allPortCount--;
            return false;
        }

        // If no frame arrives, everything is released. If the view's flag is set, it is cleared
        // and start() runs once more, so a second miss ends in STOP with component error 4.
        if (!waitFirstFrame()) {
            Player.getInstance().stop(playPort);
            Player.getInstance().closeFile(playPort);
            Player.getInstance().freePort(playPort);
            playPort = -1;
            allPortCount--;
            if (view.isFlag()) {
                view.setFlag(false);
                return start();
            }
            lastError = PlayComponentErrors.getInstance().
                    getErrorInfo(4);
            playState = PlayState.STOP;
            return false;
        }

        playState = PlayState.PLAY;
        return true;
    }

    /**
     * These setters store nothing, and prepare always returns false.
     */
    public void setProgressCallback(Player2.ProgressListener callback2) {
    }

    public void setEndCallback(Player2.EndListener callback2) {
    }

    public void setSaveCallback(RecordCallbacks.SaveCallback callback) {
    }

    public boolean prepare(String channelInfo, String streamType) {
        return false;
    }
}
