/*
 * Wraps one decoding port of the PlayM4 Player singleton and drives it from incoming stream data.
 * openPlayer takes a port, switches on private-data rendering and the IVS callback, applies the
 * view's key, opens the stream with its header, registers the display callback and plays onto the
 * view's surface; closePlayer stops, closes and frees the port in reverse. The first display
 * callback records the picture size, sets frameReady and releases openLatch, which waitFirstFrame
 * and waitFrameLong block on. The static allPortCount counts ports held by all players, and
 * openPlayer waits while it is at 16. Snapshot, sound, prepare and view calls refuse to act
 * without a held port or in the STOP or START state, and store an error in lastError, which
 * getStreamInfo returns.
 */
package app.core.codec;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import gaia.error.ErrorInfo;
import app.log.LogConfig;
import app.log.Logger;
import app.log.PrefsStore;
import app.stream.saver.RecordCallbacks;
import app.stream.saver.Recorder;
import app.stream.saver.StreamSaver;
import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;
import player.error.PlayComponentErrors;
import player.sdk.error.PlayerErrors;
import player.status.UnknownPlayerError;
import player.view.PlaybackSession;
import player.view.PlaybackWindow;
import player.view.PlayerViewBase;
import player.view.param.ChannelItem;
import player.view.param.DeviceItem;
import player.view.param.FrameRateProvider;
import player.view.param.StatusInfo;

public abstract class BasePlayer implements Player2, SurfaceHolder.Callback {
    // 总播放端口数计数，用于限流
    public static int allPortCount;
    /**
     * Passed to every captureHelper.startRecord call; IvsDrawCallback sets it to 1 when fire or
     * heat items arrive.
     */
    int alarmState = 0;
    /**
     * Latest fire and heat items parsed by IvsDrawCallback and handed to drawListener.
     */
    List<DeviceItem> fireResults;
    List<ChannelItem> heatResults;
    protected byte[] streamBuffer;
    protected PlayState playState = PlayState.STOP; // 默认停止
    protected StreamType streamType = StreamType.CAS;
    protected final Object startLock = new Object();
    protected PlayerViewBase videoHolder = null;
    /**
     * start() refuses to run unless this is -1.
     */
    protected int portHandle = -1;
    /**
     * Port taken from Player, or -1 while none is held; openPlayer and closePlayer change it under
     * portLock.
     */
    protected int playPort = -1;
    /**
     * The length and a copy of the header given to openPlayer, passed to captureHelper when
     * recording starts; they stay -1 and null until a stream opens.
     */
    protected int dataLength = -1;
    protected byte[] headerData = null;
    protected PlayerCallBack.PlayerDisplayCB displayCallbackImpl = null;
    protected final Recorder captureHelper = new Recorder();
    protected UnknownPlayerError rawCapture = new UnknownPlayerError();
    protected Player2.StartListener stateListener = null;
    protected Player2.ErrorListener errorListener = null;
    protected PlayerCallBack.PlayerPlayEndCB fileEndCallback = null;
    protected Player2.EndListener renderListener = null;
    // 首帧画面回调到达时释放
    protected final CountDownLatch openLatch = new CountDownLatch(1);
    /**
     * Set true only after openPlayer completes every step; startIfReady checks it.
     */
    protected boolean streamOpened = false;
    protected int openCount = 0;
    private Object portLock = new Object();
    private long writtenBytes = 0L;
    /**
     * Set by DisplayCallback through setFrameReady; the wait methods return it.
     */
    private boolean frameReady = false;
    private final Object countLock = new Object();
    /**
     * Code -1 means no error has been stored yet; startIfReady overwrites lastError only in that
     * case.
     */
    protected ErrorInfo lastError = new ErrorInfo("UnknownError", -1);
    /**
     * Applied again at the end of openPlayer, so a reopened port follows the last sound choice.
     */
    protected volatile boolean soundOn = false;
    protected boolean caliCorrection = false;
    protected boolean rethrow = false;
    protected boolean flagB = false;
    protected boolean flagC = false;
    protected Player2.StreamInfoListener drawListener = null;
    public int totalCount = 0;
    /**
     * Size of the last displayed frame, written by DisplayCallback.
     */
    int videoWidth = 0;
    int videoHeight = 0;
    protected PlayerCallBack.PlayerIVSDrawFunCB ivsDrawCallback = null;
    /**
     * Raw dump of incoming data, used only while Logger file output is enabled.
     */
    private StreamSaver rawRecorder = new StreamSaver();

    /*
     * ---------------------------------------------------------------------
     * ctors & lifecycle
     * ---------------------------------------------------------------------
     */
    public BasePlayer(PlayerViewBase src) {
        this.videoHolder = src;
        // 硬解偏好
        if (PrefsStore.contains2("isOpenHardDecode")) {
            this.videoHolder.setFlag(((Boolean) PrefsStore.get("isOpenHardDecode", Boolean.valueOf(false))).booleanValue());
        }
        // The callbacks are built once here and each holds this player, so they exist before
        // openPlayer registers them.
        initCallbacks();
    }

    /*
     * ---------------------------------------------------------------------
     * internals
     * ---------------------------------------------------------------------
     */
    private String currentTimeText() {
        // Second-resolution timestamp used to name raw-dump files.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }

    private void initCallbacks() {
        this.fileEndCallback = new PlayEndListener(this);
        this.displayCallbackImpl = new DisplayCallback(this);
        this.ivsDrawCallback = new IvsDrawCallback(this);
    }

    /**
     * START counts as unusable because start() sets it before any stream is open; only PLAY and
     * PAUSE with a held port pass.
     */
    private boolean isPortUnusable() {
        return -1 == this.playPort || PlayState.STOP == this.playState || PlayState.START == this.playState;
    }

    /**
     * Playback windows and sessions get open mode 1 and an end-of-file callback in openPlayer.
     */
    private boolean isPlaybackSource() {
        return (this.videoHolder instanceof PlaybackWindow) || (this.videoHolder instanceof PlaybackSession);
    }

    /*
     * ---------------------------------------------------------------------
     * public api — Player2 / 生命周期 / 音频 / 录制 / 截图 / 显示
     * ---------------------------------------------------------------------
     */
    @Override
    public FrameData getFrameData() {
        if (isPortUnusable()) {
            lastError = PlayComponentErrors.getInstance().getErrorInfo(1);
            return null;
        }
        return getPicture(this.playPort);
    }

    protected void closePlayer() {
        // Held on portLock, so a close cannot interleave with openPlayer on this player.
        synchronized (this.portLock) {
            this.streamBuffer = null;
            if (this.playPort != -1) {
                if (LogConfig.fileEnabled) {
                    Player.getInstance().setIVSDrawFunCallback(this.playPort, null);
                }
                // When hardware decoding was chosen and the surface is still valid, the port is
                // switched back to software decoding before it stops.
                if (this.videoHolder.isFlag() && this.videoHolder.getHolder().getSurface().isValid()) {
                    Player.getInstance().setHardDecode(this.playPort, LogConfig.DecodeMode.SOFT.getValue());
                }
                // Teardown runs stop, closeStream, freePort, the reverse of the open and play
                // steps in openPlayer.
                Player.getInstance().stop(this.playPort);
                Player.getInstance().closeStream(this.playPort);
                Player.getInstance().freePort(this.playPort);
                this.playPort = -1;
                // The guard keeps the shared count at 0 or above.
                if (allPortCount > 0) {
                    allPortCount--;
                }
                Logger.info("BasePC", "BasePC mAllPortCount close: " + allPortCount);
            }
            // The raw dump is stopped under the same flag that inputFrame checks before writing,
            // and a failed stop is kept as lastError.
            if (Logger.isFileEnabled()) {
                if (!this.rawRecorder.stop(null)) {
                    this.lastError = this.rawRecorder.getLastError2();
                }
                Logger.info("BasePC", "### ======== 已停止录制原始码流录像... ");
            }
        }
    }

    protected PlayerViewBase getDataSource() {
        return videoHolder;
    }

    /**
     * Blocks for up to 3 seconds; a timeout or interrupt both fall through to frameReady, so false
     * means no frame arrived in time.
     */
    protected boolean waitFirstFrame() {
        try {
            this.openLatch.await(3L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return this.frameReady;
    }

    /**
     * Same as waitFirstFrame, with a 30-second limit.
     */
    protected boolean waitFrameLong() {
        try {
            this.openLatch.await(30L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return this.frameReady;
    }

    @Override
    public int getVideoHeight() {
        return this.videoHeight;
    }

    @Override
    public int getVideoWidth() {
        return this.videoWidth;
    }

    @Override
    public boolean isReady() {
        // Reports whether the held port decodes in hardware; with no port it fails with error 1.
        if (-1 == this.playPort) {
            this.lastError = PlayComponentErrors.getInstance().getErrorInfo(1);
            return false;
        }
        Logger.info("BasePC", "当前窗口硬解状态：" + Player.getInstance().getDecoderType(this.playPort));
        return Player.getInstance().getDecoderType(this.playPort) == LogConfig.DecodeMode.HARD.getValue();
    }

    @Override
    public boolean stopRecord() {
        // Unlike isPortUnusable, this check lets START through, so a stop can be tried before the
        // first frame.
        if (-1 == this.playPort || PlayState.STOP == this.playState) {
            this.lastError = PlayComponentErrors.getInstance().getErrorInfo(1);
            return false;
        } else if (this.captureHelper.stopRecord(this.playPort)) {
            return true;
        } else {
            this.lastError = this.captureHelper.getLastError();
            return false;
        }
    }

    @Override
    public ErrorInfo getStreamInfo() {
        return this.lastError;
    }

    protected boolean waitSurfaceValid() {
        // 最多等待约 2 秒，等待 Surface 可用
        for (int i = 0; i < 20; i++) {
            if (this.videoHolder.getHolder().getSurface().isValid()) {
                return true;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean start() {
        synchronized (this.startLock) {
            // The surface callback is added before the portHandle check, so a refused start still
            // leaves it registered until stop().
            this.videoHolder.getHolder().addCallback(this);
            if (-1 != this.portHandle) {
                this.lastError = PlayComponentErrors.getInstance().getErrorInfo(1);
                return false;
            } else {
                // START is set before waiting, so isPortUnusable keeps rejecting other calls until
                // the state changes; on timeout the state goes back to STOP with error 2.
                this.playState = PlayState.START;
                if (waitSurfaceValid()) {
                    return true;
                }
                this.playState = PlayState.STOP;
                this.lastError = PlayComponentErrors.getInstance().getErrorInfo(2);
                return false;
            }
        }
    }

    @Override
    public boolean stop() {
        // Only unhooks the surface callback; the port itself is released by closePlayer.
        this.videoHolder.getHolder().removeCallback(this);
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // When the surface is recreated while a port is open, the port is bound to the new holder;
        // a failure is only logged.
        if (-1 == this.playPort) {
            return;
        }
        if (holder.getSurface().isValid()) {
            if (!Player.getInstance().setVideoWindow(this.playPort, 0, holder)) {
                Logger.error("BasePC", "player set video window failed!");
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder sh, int arg0, int arg1, int arg2) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the port from the surface by passing a null window while the surface is still
        // valid, logging the main and current threads around the call.
        if (-1 != this.playPort && holder.getSurface().isValid()) {
            Logger.error("BasePC", "player release video window block test");
            Logger.error("BasePC", "player release video window thread" + Looper.getMainLooper().getThread().toString());
            Logger.error("BasePC", "player release video window thread" + Thread.currentThread().toString());
            if (!Player.getInstance().setVideoWindow(this.playPort, 0, null)) {
                Logger.error("BasePC", "player release video window failed!");
            }
            Logger.error("BasePC", "player release video window blocked");
        }
    }

    @Override
    public boolean disableSound() {
        if (isPortUnusable()) {
            this.lastError = PlayComponentErrors.getInstance().getErrorInfo(1);
            return false;
        }
        // A failure of stopSound is recorded as the last error but the call still returns true.
        if (!Player.getInstance().stopSound()) {
            this.lastError = PlayerErrors.getInstance().getErrorInfo(Player.getInstance().getLastError(this.playPort));
        }
        this.soundOn = false;
        return true;
    }

    @Override
    public boolean openFile2(String path) {
        // Unlike prepare, there is no port or state check here, param is null and the last flag is
        // true.
        if (this.captureHelper.startRecord(this.playPort, path, this.headerData, this.dataLength, null, this.alarmState, true)) {
            return true;
        }
        this.lastError = this.captureHelper.getLastError();
        return false;
    }

    @Override
    public boolean enableSound() {
        if (isPortUnusable()) {
            this.lastError = PlayComponentErrors.getInstance().getErrorInfo(1);
            return false;
        }
        // A playSound failure is stored in lastError, yet the volume is still set and the call
        // returns true, as in disableSound.
        if (!Player.getInstance().playSound(this.playPort)) {
            this.lastError = PlayerErrors.getInstance().getErrorInfo(Player.getInstance().getLastError(this.playPort));
        }
        // 音量设为 80
        Player.getInstance().adjustWaveAudio(this.playPort, 80);
        this.soundOn = true;
        return true;
    }

    @Override
    public boolean prepare(String path, String param) {
        if (isPortUnusable()) {
            this.lastError = PlayComponentErrors.getInstance().getErrorInfo(1);
            return false;
        }
        // Recording is given the saved stream header and the current alarmState.
        if (this.captureHelper.startRecord(this.playPort, path, this.headerData, this.dataLength, param, this.alarmState, false)) {
            return true;
        }
        this.lastError = this.captureHelper.getLastError();
        return false;
    }

    private FrameData getPicture(int port) {
        byte[] buffer;
        FrameData doubleFrame;
        // When the decoder type is 2, a BMP is taken in two calls: the first, with a null buffer,
        // only asks for the size, and the second fills a buffer of that size.
        if (Player.getInstance().getDecoderType(this.playPort) == 2) {
            Player.MPInteger mpBufferSize = new Player.MPInteger();
            boolean bRet = Player.getInstance().getBMP(port, null, 0, mpBufferSize);
            if (!bRet) {
                this.lastError = PlayerErrors.getInstance().getErrorInfo(Player.getInstance().getLastError(port));
                return null;
            }
            buffer = new byte[mpBufferSize.value];
            Player.MPInteger mpBufferSizeActual = new Player.MPInteger();
            boolean result = Player.getInstance().getBMP(port, buffer, buffer.length, mpBufferSizeActual);
            if (!result) {
                this.lastError = PlayerErrors.getInstance().getErrorInfo(Player.getInstance().getLastError(port));
                return null;
            }
            doubleFrame = new FrameData();
            doubleFrame.data = buffer;
            // format receives the byte count the player reported back.
            doubleFrame.format = mpBufferSizeActual.value;
            return doubleFrame;
        }
        Player.MPInteger mpWidth = new Player.MPInteger();
        Player.MPInteger mpHeight = new Player.MPInteger();
        Player.getInstance().getPictureSize(port, mpWidth, mpHeight);
        // A 704-wide picture reported at 288 or 240 lines is given double height, 576 or 480,
        // before the buffer is sized.
        if (704 == mpWidth.value && 288 == mpHeight.value) {
            mpHeight.value = 576;
        } else if (704 == mpWidth.value && 240 == mpHeight.value) {
            mpHeight.value = 480;
        }
        // The buffer holds width times height times 3/2 bytes; for 704 by 576 that is 608,256. The
        // width and height returned are the adjusted values.
        buffer = new byte[((mpWidth.value * mpHeight.value) * 3) / 2];
        Player.MPInteger mpBufferSizeReal = new Player.MPInteger();
        boolean result = Player.getInstance().getJPEG(port, buffer, buffer.length, mpBufferSizeReal);
        if (!result) {
            this.lastError = PlayerErrors.getInstance().getErrorInfo(Player.getInstance().getLastError(port));
            return null;
        }
        doubleFrame = new FrameData();
        doubleFrame.data = buffer;
        doubleFrame.format = mpBufferSizeReal.value;
        doubleFrame.width = mpWidth.value;
        doubleFrame.height = mpHeight.value;
        return doubleFrame;
    }

    @Override
    public boolean configureView(boolean isOn, FrameRateProvider fpvFirst, FrameRateProvider fpvSecond) {
        Player.MPInteger mWidthPort;
        Player.MPInteger mHeightPort;
        if (isPortUnusable()) {
            this.lastError = PlayComponentErrors.getInstance().getErrorInfo(1);
            return false;
        } else if (!isOn) {
            return Player.getInstance().setDisplayRegion(this.playPort, 0, null, this.videoHolder.getHolder(), 1);
        } else {
            if (fpvFirst == null || fpvSecond == null) {
                this.lastError = PlayComponentErrors.getInstance().getErrorInfo(2);
                return false;
            }
            mWidthPort = new Player.MPInteger();
            mHeightPort = new Player.MPInteger();
            if (Player.getInstance().getPictureSize(this.playPort, mWidthPort, mHeightPort)) {
                fpvFirst.getFrameRate();
                throw null;
            }
            // Reached when the picture size cannot be read; the player's own error is stored.
            this.lastError = PlayerErrors.getInstance().getErrorInfo(Player.getInstance().getLastError(this.playPort));
            return false;
        }
    }

    private boolean writeRawData(int type, byte[] data, int len) {
        // A header chunk (type 1) stops any current dump and starts a new one in external storage,
        // named by the current time with a .yuv extension; a failed stop or start returns false
        // and drops the chunk.
        if (1 == type) {
            if (rawRecorder.stop(null)) {
                String rawName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + currentTimeText() + ".yuv";
                rawRecorder.setSaveRaw(true);
                if (rawRecorder.startRawSave(rawName)) {
                    Logger.info("BasePC", "已开启原始码流录像... ；路径：" + rawName);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        // Every chunk, the header included, is appended to the open dump.
        if (!rawRecorder.writeData(data, len)) {
            return false;
        }
        Logger.info("BasePC", "======== 正在录制原始码流录像... ");
        return true;
    }

    private void addWrittenBytes(int size) {
        // countLock makes the read, add and write of the 64-bit total a single step across
        // threads.
        synchronized (this.countLock) {
            this.writtenBytes += (long) size;
        }
    }

    @Override
    public void setStartCallback(Player2.StartListener listener) {
        this.stateListener = listener;
    }

    @Override
    public void setSaveCallback(RecordCallbacks.SaveCallback listener) {
        this.captureHelper.setSaveCallback(listener);
    }

    @Override
    public void setErrorCallback(Player2.ErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void setEndCallback(Player2.EndListener listener) {
        this.renderListener = listener;
    }

    @Override
    public void setSpaceCallback(RecordCallbacks.SpaceListener listener) {
        this.captureHelper.setSpaceListener(listener);
    }

    protected void inputFrame(int type, byte[] frame, int size) {
        // Every chunk is counted, then mirrored to the raw dump only while Logger file output is
        // on; PlaybackPlayer calls this before feeding the port.
        addWrittenBytes(size);
        if (Logger.isFileEnabled()) {
            writeRawData(type, frame, size);
        }
    }

    protected boolean openPlayer(byte[] data, int len) {
        // Each failure after getPort undoes the work done so far: it frees the port, sets playPort
        // to -1 and decrements allPortCount, adding closeStream and stop once those steps have
        // run.
        synchronized (this.portLock) {
            // Cleared first, so a failed open leaves startIfReady refusing to start.
            this.streamOpened = false;

            // A second open on the same player is refused while a port is held.
            if (this.playPort != -1) {
                Logger.error("BasePC", "open player failed : mPlayPort = " + this.playPort);
                return false;
            }
            // 端口数达到上限时，最多等待约 30 秒，直到能拿到空闲端口
            int tryCount = 30;
            // Each pass sleeps 1 s and probes getPort, handing back any port it gets. The loop
            // ends when a probe succeeds, when the shared count drops below 16, or after 31 passes
            // once tryCount goes below 0; a timeout still goes on to request a port.
            while (allPortCount >= 16) {
                SystemClock.sleep(1000);
                tryCount--;
                if (tryCount < 0) {
                    break;
                }
                int tmpPort = Player.getInstance().getPort();
                if (tmpPort != -1) {
                    Player.getInstance().freePort(tmpPort);
                    break;
                }
            }
            this.playPort = Player.getInstance().getPort();
            if (-1 == this.playPort) {
                Logger.error("BasePC", "get play port failed");
                return false;
            }
            allPortCount++;
            Logger.info("BasePC", " mAllPortCount = " + allPortCount);
            // Private-data rendering is switched on before any stream is opened.
            renderPrivateData2(1);
            if (LogConfig.fileEnabled) {
                if (Player.getInstance().setIVSDrawFunCallback(this.playPort, ivsDrawCallback)) {
                    Logger.info("BasePC", "setIVSDrawFunCallback success");
                } else {
                    Logger.error("BasePC", "setIVSDrawFunCallback, errorCode = " + Player.getInstance().getLastError(this.playPort));
                }
            }

            StatusInfo keyInfo = this.videoHolder.getStatus();
            if (keyInfo.isValid() && keyInfo.getMessage() != null) {
                byte[] key = keyInfo.getMessage().getBytes();
                // Inside this branch isValid() is already true, so keytype is 1; the length is
                // given in bits, so a 16-byte key gives 128.
                int keytype = keyInfo.isValid() ? 1 : 0;
                boolean setRet = Player.getInstance().setSecretKey(this.playPort, keytype, key, key.length * 8);
                if (!setRet) {
                    Logger.error("BasePC", "setSecretKey failed, errorCode = " + Player.getInstance().getLastError(this.playPort));
                    Player.getInstance().freePort(this.playPort);
                    this.playPort = -1;
                    allPortCount--;
                    return false;
                }
            }

            // Only playback windows and sessions set open mode 1; other views skip this call.
            if (isPlaybackSource() && !Player.getInstance().setStreamOpenMode(this.playPort, 1)) {  // 远程回放和下载
                Logger.error("BasePC", "setStreamOpenMode failed, errorCode = " + Player.getInstance().getLastError(this.playPort));
                Player.getInstance().freePort(this.playPort);
                this.playPort = -1;
                allPortCount--;
                return false;
            }

            if (!Player.getInstance().openStream(this.playPort, data, len, 4194304)) {  // 打开码流
                Logger.error("BasePC", "setDisplayBuf failed, errorCode = " + Player.getInstance().getLastError(this.playPort));
                Player.getInstance().freePort(this.playPort);
                this.playPort = -1;
                allPortCount--;
                return false;
            }
            boolean setDisplayBuf = Player.getInstance().setDisplayBuf(this.playPort, 2);  // 显示缓冲区个数
            // A setDisplayBuf failure is only logged, and opening continues.
            if (!setDisplayBuf) {
                Logger.error("BasePC", "setDisplayBuffer failed " + setDisplayBuf + ";errorCode: " + Player.getInstance().getLastError(this.playPort));
            }
            if (!Player.getInstance().setDisplayCB(this.playPort, this.displayCallbackImpl)) {  // 注册数据回调
                Logger.error("BasePC", "setDisplayCB failed, errorCode = " + Player.getInstance().getLastError(this.playPort));
                Player.getInstance().closeStream(this.playPort);
                Player.getInstance().freePort(this.playPort);
                this.playPort = -1;
                allPortCount--;
                return false;
            }
            // The decode mode follows the view's flag, the same flag the constructor loads from
            // the isOpenHardDecode preference.
            int decodeMode = (this.videoHolder.isFlag() ? LogConfig.DecodeMode.HARD : LogConfig.DecodeMode.SOFT).getValue();
            Player.getInstance().setHardDecode(this.playPort, decodeMode);
            if (!Player.getInstance().play(this.playPort, getDataSource().getHolder())) {  // 播放
                Logger.error("BasePC", "play failed, errorCode = " + Player.getInstance().getLastError(this.playPort));
                Player.getInstance().closeStream(this.playPort);
                Player.getInstance().freePort(this.playPort);
                this.playPort = -1;
                allPortCount--;
                return false;
            }
            // The end-of-file callback is set after play has started, so its failure must also
            // stop the port.
            if (isPlaybackSource() && !Player.getInstance().setFileEndCB(this.playPort, this.fileEndCallback)) {  // 回放结束回调
                Logger.error("BasePC", "setFileEndCB failed, errorCode = " + Player.getInstance().getLastError(this.playPort));
                Player.getInstance().stop(this.playPort);
                Player.getInstance().closeStream(this.playPort);
                Player.getInstance().freePort(this.playPort);
                this.playPort = -1;
                allPortCount--;
                return false;
            }
            // The header is copied so that recordings started later still get it, even if the
            // caller reuses its buffer.
            this.headerData = new byte[len];
            System.arraycopy(data, 0, this.headerData, 0, len);
            this.dataLength = len;
            this.streamOpened = true;
            // Sound is set to match soundOn only when the state is already PLAY or PAUSE; in START
            // nothing is changed.
            if (this.soundOn) {
                if (this.playPort != -1 && (this.playState == PlayState.PLAY || this.playState == PlayState.PAUSE)) {
                    Player.getInstance().playSound(this.playPort);
                }
            } else if (this.playPort != -1 && (this.playState == PlayState.PLAY || this.playState == PlayState.PAUSE)) {
                Player.getInstance().stopSound();
            }
            Logger.info("BasePC", "openPlayerRemote success");
            return true;
        }
    }

    protected void setFrameReady(boolean value) {
        this.frameReady = value;
    }

    protected boolean startIfReady(PlayerViewBase src) {
        // Starts only when the stream is open and the view's flag is set; the flag is cleared
        // first, so a second call takes the failure branch.
        if (streamOpened && src.isFlag()) {
            src.setFlag(false);
            return start();
        } else {
            Logger.error("BasePC", "no display callback");
            this.playState = PlayState.STOP;
            // Error 3 is stored only while lastError still has its initial code -1, so an earlier,
            // more specific error is kept.
            if (this.lastError.getCode() == -1) {
                this.lastError = PlayComponentErrors.getInstance().getErrorInfo(3);
            }
            return false;
        }
    }

    /**
     * Called from openPlayer with 1 right after the port is taken; the calls for 1 and 2 always
     * pass 0, whatever isOn is.
     */
    public void renderPrivateData2(int isOn) {
        // 任一步失败即停止后续设置
        if (!Player.getInstance().renderPrivateData(this.playPort, 32, isOn)) {
            return;
        }
        if (!Player.getInstance().renderPrivateData(this.playPort, 16, isOn)) {
            return;
        }
        if (!Player.getInstance().renderPrivateData(this.playPort, 1, 0)) {
            return;
        }
        if (!Player.getInstance().renderPrivateData(this.playPort, 2, 0)) {
            return;
        }
        if (!Player.getInstance().renderPrivateDataEx(this.playPort, 32, 1, isOn)) {
            return;
        }
        if (!Player.getInstance().renderPrivateDataEx(this.playPort, 32, 2, isOn)) {
            return;
        }
        if (!Player.getInstance().renderPrivateDataEx(this.playPort, 32, 4, isOn)) {
        }
    }

    /*
     * ---------------------------------------------------------------------
     * enums
     * ---------------------------------------------------------------------
     */
    protected enum PlayState {
        /**
         * START marks a start() still waiting for its surface; isPortUnusable treats it like STOP.
         */
        START, PLAY, PAUSE, STOP
    }

    protected enum StreamType {
        CAS, RTSP
    }

}
