/*
 * Drives one playback component through its life and keeps the playback state that callers query.
 * startPlayComponent waits until no earlier component is held, builds a source through
 * ParamTransformer, creates the component with PlayerFactory and starts it. startPlayback then
 * opens or prepares the path from the overlay info. Every result is reported by posting a runnable
 * to the main-thread handler. Besides the overall play state, it keeps three volatile sub-states
 * (audio, video and smart replay) that stopPlayback closes through the component before stopping
 * it. Commands can run on a handler thread that is created on first use.
 */
package app.player.control3;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.oblatix.stream.EZStreamClient;

import gaia.error.ErrorInfo;
import app.base.error.ErrorProvider;
import app.core.codec.FrameData;
import app.core.codec.Player2;
import app.core.codec.OblatixLiveController;
import app.oblatix.errors.SdkErrorTable;
import app.oblatix.errors.ServiceErrorTable;
import app.oblatix.errors.StreamErrorTable;
import app.oblatix.stream.StreamLoader;
import app.misc.errors.MiscErrorTable;
import app.player.callback.PlayerCallback;
import app.player.param.OverlayInfo;
import app.player.param.PlayConfig;
import app.player.session.PlaybackItem;
import app.player.session.PlaySession;
import app.player.session.PlayViewHolder;
import app.log.AugustusLog;
import app.stream.saver.RecordCallbacks.SaveCallback;
import app.stream.saver.RecordCallbacks.SpaceListener;
import app.window.error.WindowErrorMessages;
import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.UUID;
import player.PlayerFactory;
import player.command.base.PlayerStates;
import player.command.base.PlayerStates.DecoderState;
import player.command.base.PlayerStates.PlaybackState;
import player.command.base.PlayerStates.StreamState;
import player.command.base.PlayerStates.ZoomState;
import player.command.base.QueuedCommand;
import player.error.PlayComponentErrors;
import player.view.PlayerViewBase;

/**
 * 播放控制基类：启动、停止播放以及相关状态管理
 */
public abstract class PlayController
{
    /**
     * 创建计数器
     */
    private static int sessionCounter = 0;
    /**
     * 主线程handler
     */
    protected final Handler mainHandler;
    /**
     * 控制指令缓存
     */
    private final LinkedList<QueuedCommand> playQueue;
    /**
     * Like playQueue, clearQueues empties this list while holding the list's own monitor.
     */
    private final LinkedList<QueuedCommand> stopQueue;
    /**
     * 播放组件
     */
    protected Player2 playComponent;
    /**
     * 配置参数
     */
    private final PlaySession config;
    /**
     * 锁对象
     */
    private final Object lock;
    /**
     * Builds the component source in startPlayComponent and is reset whenever creating or starting
     * the component fails, and by clearParams.
     */
    private final ParamTransformer paramBuilder;
    /**
     * The callback given to the constructor; startPlayback passes it an OverlayInfo through
     * onOverlayInfo before reading the label and detail from it.
     */
    final PlayerCallback paramsProvider;
    /**
     * Null until ensureHandlerThread runs and again after releaseHandlerThread; getHandler tests
     * this field to decide whether to create a new thread.
     */
    private HandlerThread handlerThread;
    /**
     * A TaskHandler bound to the current handler thread's looper; only bindHandler replaces it.
     */
    private Handler threadHandler;
    private String threadName;
    /**
     * Both listeners are created in initCallbacks and attached to the component only after
     * startPlayback has opened or prepared the path.
     */
    private SaveCallback playCallback;
    private SpaceListener playErrorCallback;
    /**
     * Set false at the start of startPlayComponent and true again at the start of stopPlayback;
     * nothing else in this class changes it.
     */
    private volatile boolean enabled;
    /**
     * 统一的播放状态
     */
    private volatile PlaybackState playState;
    /**
     * 音频状态
     */
    private volatile StreamState openState;
    /**
     * 视频状态
     */
    private volatile DecoderState channelState;
    /**
     * 智能回放状态
     */
    private volatile ZoomState streamState;
    /**
     * Replaced with a new random id after each successful startPlayComponent, so each started run
     * gets its own id.
     */
    private UUID sessionId;
    /**
     * Both stay 0 until a start succeeds, and they keep the last read values after a stop.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * initCallbacks is called last, from this constructor, so an override in a subclass runs
     * before that subclass's own constructor body has assigned its fields.
     */
    public PlayController(final PlaySession provider, final PlayerCallback paramFactory)
    {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.lock = new Object();
        //队列创建
        this.playQueue = new LinkedList<QueuedCommand>();
        this.stopQueue = new LinkedList<QueuedCommand>();
        // The static counter is raised once per controller, so the third controller created gets a
        // thread name ending in 3.
        this.threadName = "[ZY_CMD]_START_AND_STOP_COMMAND_" + (++PlayController.sessionCounter);
        this.playCallback = null;
        this.playErrorCallback = null;
        this.enabled = true;
        this.playState = PlaybackState.IDLE;
        this.openState = StreamState.CLOSE;
        this.channelState = DecoderState.CLOSE;
        this.streamState = ZoomState.CLOSE;
        this.sessionId = UUID.randomUUID();
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.config = provider;
        this.paramsProvider = paramFactory;
        // The transformer receives this controller before the constructor has finished.
        this.paramBuilder = new ParamTransformer(this, provider, paramFactory);
        this.initCallbacks();
    }

    private Context getContext()
    {
        return this.getPlayerConfig().getContext();
    }

    /**
     * Only the first call, or the first call after releaseHandlerThread, starts a thread and binds
     * a new TaskHandler to its looper.
     */
    private HandlerThread ensureHandlerThread()
    {
        if (this.handlerThread == null)
        {
            this.handlerThread = new HandlerThread(this.threadName);
            this.handlerThread.start();
            this.bindHandler(this.handlerThread);
        }
        return this.handlerThread;
    }

    /**
     * The view holder from the session supplies the Context used to build OverlayInfo and
     * PlayConfig.
     */
    private PlayViewHolder getPlayerConfig()
    {
        return this.getParamsProvider().getView();
    }

    /**
     * Reaches the stream client through reflection on the private fields "mStreamLoader" and
     * "mStreamClient". It only works when the component's class is exactly OblatixPlayComponent or
     * ReconnectPlayer, and it returns null on any mismatch or exception.
     */
    private EZStreamClient getStreamClient()
    {
        if (this.checkNoComponent())
        {
            return null;
        }
        try
        {
            final Class<OblatixLiveController> clazz = OblatixLiveController.class;
            final Class<?> clazz2 = this.playComponent.getClass();
            // Both tests compare against the same imported live controller class, so only a
            // component whose runtime class is exactly that class passes; subclasses return null
            // here.
            if (!clazz.equals(clazz2) && !OblatixLiveController.class.equals(clazz2))
            {
                AugustusLog.of(this).warn("ZZZZZZZZZZ --> class is not OBLATIX...");
                return null;
            }
            // getDeclaredField sees only fields declared on that exact class, not inherited ones;
            // a missing field throws and ends in the catch below with null.
            final Field declaredField = clazz2.getDeclaredField("mStreamLoader");
            declaredField.setAccessible(true);
            final StreamLoader streamLoader = (StreamLoader)declaredField.get(this.playComponent);
            if (streamLoader == null)
            {
                AugustusLog.of(this).error("ZZZZZZZZZZ --> streamLoader is null...");
                return null;
            }
            // The second field is looked up on the loader's runtime class, so the same exact-class
            // rule applies to the loader.
            final Field declaredField2 = streamLoader.getClass().getDeclaredField("mStreamClient");
            declaredField2.setAccessible(true);
            return (EZStreamClient)declaredField2.get(streamLoader);
        }
        catch (Exception ex)
        {
            AugustusLog.of(this).error("ZZZZZZZZZZ --> " + ex.getMessage());
            return null;
        }
    }

    /**
     * On API 18 and above, quitSafely lets messages that are already due finish; older versions
     * fall back to quit. threadHandler is left in place, but getHandler builds a fresh thread and
     * handler on its next call.
     */
    private void releaseHandlerThread()
    {
        if (this.handlerThread != null)
        {
            if (Build.VERSION.SDK_INT >= 18)
            {
                this.handlerThread.quitSafely();
            }
            else
            {
                this.handlerThread.quit();
            }
            this.handlerThread = null;
        }
    }

    public boolean isParamNull()
    {
        return this.paramBuilder.isParamNull();
    }

    /**
     * 打开音频
     */
    public boolean openSound()
    {
        //播放管理不存在
        if (this.checkNoComponent())
        {
            return false;
        }
        //打开音频失败
        if (!this.playComponent.enableSound())
        {
            //获取流信息 失败的代码以及描述
            ErrorInfo streamInfo = this.playComponent.getStreamInfo();
            // The component's stream info, taken right after the failure, is handed to the main
            // thread; the audio state stays as it was.
            this.mainHandler.post(new FrameHandleRunnable(this, streamInfo));
            return false;
        }
        //设置音频播放器打开标识
        this.setOpenState(StreamState.OPEN);
        // The audio state is already OPEN before the success runnable is posted, so the callback
        // sees it set.
        this.mainHandler.post(new StartRunnable(this));
        return true;
    }

    //重置各状态
    protected void resetStates()
    {
        //设置视频播放器关闭标识
        this.setChannelState(DecoderState.CLOSE);
        //取消音频播放标签
        this.setOpenState(StreamState.CLOSE);
        //设置智能回放状态为关闭
        this.setStreamState(ZoomState.CLOSE);
    }

    //重新开始播放
    public boolean restart()
    {
        //一些情况下停止播放
        if (this.isActive() || this.isPlayFailed())
        {
            this.stopPlayback();
        }
        return this.startPlayComponent();
    }

    /**
     * 清除参数
     */
    public void clearParams()
    {
        this.paramBuilder.reset();
    }

    /**
     * An error code of -1 in the stream info is treated as no error and nothing is reported; with
     * no component, window error 10 is reported instead.
     */
    protected void reportPlayError()
    {
        if (this.playComponent != null)
        {
            final ErrorInfo streamInfo = this.playComponent.getStreamInfo();
            if (streamInfo != null)
            {
                final String errorType = streamInfo.getErrorType();
                final int errorCode = streamInfo.getErrorCode();
                if (errorCode != -1)
                {
                    AugustusLog.of(this).warn("{mPlayComponent} ErrorType: " + errorType + ";   ErrorCode: " + errorCode);
                    this.reportError(streamInfo);
                }
            }
        }
        else
        {
            AugustusLog.of(this).debug("mPlayComponent == null");
            WindowErrorMessages.getInstance().report(10);
        }
    }

    /**
     * Blocks the calling thread while an earlier component is still held: starting from i = 5,
     * each pass sleeps 500 ms and counts down, so after five waits (about 2.5 s) the old reference
     * is dropped without being stopped. Returns false if the source cannot be built or start()
     * fails, and in both cases it resets the parameters and clears the component.
     */
    public boolean startPlayComponent()
    {
        //设置不使能
        this.setEnabled(false);
        //重试5次
        int i = 5;
        do
        {
            //只要播放管理存在
            if (this.playComponent == null)
            {
                break;
            }
            //休眠
            SystemClock.sleep(500L);
            --i;
            AugustusLog.of(this).debug("start 等待上一次stop结束: " + i);
            //释放播放管理
            if (i <= 0)
            {
                this.playComponent = null;
                break;
            }
        }
        while (true);
        //重置各状态
        this.resetStates();
        //创建播放组件参数
        final PlayerViewBase createPCParam = this.paramBuilder.createSource();
        //参数错误
        if (createPCParam == null)
        {
            AugustusLog.of(this).debug("createPCParam is error , mPlayComponent == null,  创建参数失败");
            this.paramBuilder.reset();
            this.playComponent = null;
            return false;
        }
        this.playComponent = PlayerFactory.create(createPCParam);
        // reportPlayError reads the failed component's stream info, so it must run before the
        // reference is cleared on the next lines.
        if (!this.playComponent.start())
        {
            reportPlayError();
            this.paramBuilder.reset();
            this.playComponent = null;
            return false;
        }
        //本地编码获取高宽
        this.videoWidth = this.playComponent.getVideoWidth();
        this.videoHeight = this.playComponent.getVideoHeight();
        this.sessionId = UUID.randomUUID();
        return true;
    }


    /**
     * 视频播放
     */
    public boolean startPlayback()
    {
        if (this.checkNoComponent())
        {
            return false;
        }
        final PlaybackItem replayInfo = this.getPlayParams();
        if (replayInfo == null)
        {
            return false;
        }
        final String name = replayInfo.getName();
        final int index = replayInfo.getIndex();
        final OverlayInfo overlayFactory = new OverlayInfo(this.getContext(), name, index);
        this.paramsProvider.onOverlayInfo(overlayFactory);
        final String label = overlayFactory.getLabel();
        final String detail = overlayFactory.getDetail();
        // An empty or null label stops here with window error 10 before the component is touched.
        if (TextUtils.isEmpty(label))
        {
            AugustusLog.of(this).debug("filePath == null");
            WindowErrorMessages.getInstance().report(10);
            return false;
        }
        Log.d("countDown", "filePath: " + label);
        if (overlayFactory.isEnabled())
        {
            if (!this.playComponent.openFile2(label))
            {
                final ErrorInfo streamInfo = this.playComponent.getStreamInfo();
                this.mainHandler.post(new FrameFinishRunnable(this, streamInfo));
                return false;
            }
        }
        else if (!this.playComponent.prepare(label, detail))
        {
            final ErrorInfo streamInfo2 = this.playComponent.getStreamInfo();
            this.mainHandler.post(new FrameStopRunnable(this, streamInfo2));
            return false;
        }
        // The save and space listeners are attached only once opening has succeeded, so a failed
        // open leaves them unset.
        this.playComponent.setSaveCallback(this.playCallback);
        this.playComponent.setSpaceCallback(this.playErrorCallback);
        final PlayConfig createPlayParam = this.createPlayParam();
        // The video state is marked OPEN before the runnable is posted, which makes clearQueues
        // call stopRecord on the next stop.
        this.setChannelState(DecoderState.OPEN);
        this.mainHandler.post(new SegmentStartRunnable(this, createPlayParam));
        return true;
    }

    public void onPrepared()
    {
    }

    /**
     * 停止播放
     */
    public boolean stopPlayback()
    {
        this.setEnabled(true);
        this.clearQueues();
        this.resetStates();
        // The stream client is captured before stop() so that its callback can be detached after a
        // successful stop.
        final EZStreamClient streamClient = this.getStreamClient();
        if (this.checkNoComponent())
        {
            return false;
        }
        // On a failed stop only a warning is logged, and the stream client keeps its callback.
        if (!this.playComponent.stop())
        {
            AugustusLog.of(this).warn("ZZZZZZ ==》》 警告，警告！！！关闭失败。。。");
        }
        else
        {
            this.releaseStreamClient(streamClient);
            AugustusLog.of(this).info("ZZZZZZ ==》》 Stop 关闭成功。。。");
        }
        return true;
    }

    /**
     * Each sub-state that is not CLOSE is closed through the component, which posts its own
     * success or error runnable. A close that fails leaves its state, but stopPlayback calls
     * resetStates straight after and forces all of them to CLOSE.
     */
    protected void clearQueues()
    {
        synchronized (this.playQueue)
        {
            this.playQueue.clear();
        }
        synchronized (this.stopQueue)
        {
            this.stopQueue.clear();
        }
        if (this.channelState != DecoderState.CLOSE)
        {
            this.stopRecord();
        }
        if (this.openState != StreamState.CLOSE)
        {
            this.closeAudio();
        }
        if (this.streamState != ZoomState.CLOSE)
        {
            this.closeMedia();
        }
    }

    public boolean stopRecord()
    {
        if (this.checkNoComponent())
        {
            return false;
        }
        // The save listener is removed before stopRecord is tried, so it stays detached even when
        // stopping fails.
        this.playComponent.setSaveCallback(null);
        // Video is marked closed only when the component stops recording; otherwise an error
        // is posted and the state is left as it is.
        if (!this.playComponent.stopRecord())
        {
            final ErrorInfo streamInfo = this.playComponent.getStreamInfo();
            this.mainHandler.post(new FrameErrorRunnable(this, streamInfo));
            return false;
        }
        this.setChannelState(DecoderState.CLOSE);
        this.mainHandler.post(new StopRunnable(this));
        return true;
    }

    /**
     * The audio state becomes CLOSE only when disableSound succeeds; a failure posts the stream
     * info and leaves it unchanged.
     */
    public boolean closeAudio()
    {
        if (this.checkNoComponent())
        {
            return false;
        }
        if (!this.playComponent.disableSound())
        {
            final ErrorInfo streamInfo = this.playComponent.getStreamInfo();
            this.mainHandler.post(new FrameFailRunnable(this, streamInfo));
            return false;
        }
        this.setOpenState(StreamState.CLOSE);
        this.mainHandler.post(new StopAllRunnable(this));
        return true;
    }

    public boolean closeMedia()
    {
        if (this.checkNoComponent())
        {
            return false;
        }
        // Calling configureView with false and two nulls is what turns smart replay off; only a
        // true result lets the state move to CLOSE.
        if (!this.playComponent.configureView(false, null, null))
        {
            final ErrorInfo streamInfo = this.playComponent.getStreamInfo();
            this.mainHandler.post(new SegmentEndRunnable(this, streamInfo));
            return false;
        }
        this.setStreamState(ZoomState.CLOSE);
        this.mainHandler.post(new FinishRunnable(this));
        return true;
    }

    /**
     * The error is reported and the last error is captured before stopPlayback runs.
     * PLAY_EXCEPTION is set only after the stop, because stopPlayback never touches playState, so
     * isPlayFailed stays true and a later restart stops again first.
     */
    protected void handlePlayException()
    {
        //上报错误
        this.reportPlayError();
        //获取最后的错误
        final ErrorInfo lastError = this.getLastError();
        //停止播放
        this.stopPlayback();
        AugustusLog.of(this).warn("播放异常... mErrorCode： " + lastError.getErrorCode() + "; mErrorType： " + lastError.getErrorType() + "; mDescription： " + lastError.getDescription());
        //设置播放器状态 播放异常
        this.setPlayState(PlaybackState.PLAY_EXCEPTION);
        //回调调用方异常方法
        this.mainHandler.post(new PlayExceptionRunnable(this, lastError));
    }

    public PlayerStates.StreamState getOpenState()
    {
        return this.openState;
    }

    /**
     * Quits the handler thread if the object is finalized without release() having been called.
     */
    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        this.releaseHandlerThread();
    }

    //提供事件参数
    protected final PlaybackItem getPlayParams()
    {
        return this.getParamsProvider().getItem();
    }

    /**
     * Returns the live list itself; clearQueues synchronizes on this list, so other code touching
     * it concurrently has to lock the same object.
     */
    public LinkedList<QueuedCommand> getPlayQueue()
    {
        return this.playQueue;
    }

    //获取播放状态
    public PlayerStates.PlaybackState getPlayState()
    {
        return this.playState;
    }

    //获取视频高度
    public int getVideoHeight()
    {
        return this.videoHeight;
    }

    //事件错误反馈
    public ErrorInfo getLastError()
    {
        return ErrorProvider.getError();
    }

    //获取配置
    public PlaySession getParamsProvider()
    {
        return this.config;
    }

    //视频查询状态
    public PlayerStates.DecoderState getChannelState()
    {
        return this.channelState;
    }

    //处理获取处理栈，这里与之前初始化的 外部Handler不一样，这是内部Handler
    public final Handler getHandler()
    {
        if (this.handlerThread == null)
        {
            this.ensureHandlerThread();
        }
        return this.threadHandler;
    }

    public Object getLock()
    {
        return this.lock;
    }

    //获取播放标识
    public UUID getSessionId()
    {
        return this.sessionId;
    }

    public int getVideoWidth()
    {
        return this.videoWidth;
    }

    //初始化回调
    protected void initCallbacks()
    {
        //绑定本地事件回调，来获取指定类型的回调实现
        this.playCallback = new PathCallback(this);
        this.playErrorCallback = new SpaceCallbackStub(this);
    }

    //获取使能
    public boolean isEnabled()
    {
        return this.enabled;
    }

    //播放失败
    public boolean isPlayFailed()
    {
        // Together with isActive, decides whether restart has to stop first.
        return this.playState == PlayerStates.PlaybackState.START_FAIL || this.playState == PlayerStates.PlaybackState.PLAY_EXCEPTION;
    }

    /**
     * 判断音频播放开启
     */
    public boolean isOpened()
    {
        return this.openState == PlayerStates.StreamState.OPEN;
    }

    /**
     * Logs every time it finds no component, so callers do not log again.
     */
    protected final boolean checkNoComponent()
    {
        if (this.playComponent == null)
        {
            AugustusLog.of(this).debug("mPlayComponent == null");
            return true;
        }
        return false;
    }

    public boolean isPlayEnd()
    {
        return this.playState == PlayerStates.PlaybackState.PLAY_END;
    }

    public boolean isActive()
    {
        // PLAY_END counts as active here, so restart stops a finished playback before starting
        // again.
        return this.playState == PlayerStates.PlaybackState.PLAYING || this.playState == PlayerStates.PlaybackState.STARTING || this.playState == PlayerStates.PlaybackState.SWITCH_STREAM || this.playState == PlayerStates.PlaybackState.PLAY_END;
    }


    /**
     * 根据播放状态判断是否处于播放中
     *
     * @return 是否处于播放状态
     */
    public boolean isPlaying()
    {
        return this.playState == PlaybackState.PLAYING;
    }

    //绑定handler
    private void bindHandler(final HandlerThread handlerThread)
    {
        // The TaskHandler gets this controller and the thread's looper, so its messages run on
        // that thread.
        this.threadHandler = new TaskHandler(this, handlerThread.getLooper());
    }

    public void release()
    {
        // Quits only the handler thread; a running component is not stopped here.
        this.releaseHandlerThread();
    }

    //设置使能
    public void setEnabled(final boolean enabled)
    {
        this.enabled = enabled;
    }

    //设置播放状态
    public void setPlayState(final PlayerStates.PlaybackState playState)
    {
        this.playState = playState;
    }

    //设置音频状态
    private void setOpenState(final StreamState openState)
    {
        this.openState = openState;
    }

    //设置视频播放器状态
    private void setChannelState(final DecoderState channelState)
    {
        this.channelState = channelState;
    }

    //设置智能回放状态
    public void setStreamState(final ZoomState streamState)
    {
        this.streamState = streamState;
    }

    /**
     * Checks the error type against each table's module name in a fixed order, and the first table
     * that matches reports the code. For example, a type equal to the stream table's module name
     * goes to StreamErrorTable.report(code). A type that matches no table is dropped without any
     * report.
     */
    protected void reportError(final ErrorInfo errorInfo)
    {
        //获取错误模块名
        final String errorType = errorInfo.getErrorType();
        //获取错误码
        final int errorCode = errorInfo.getErrorCode();
        if (errorType.equals(SdkErrorTable.getInstance().getModuleName()))
        {
            SdkErrorTable.getInstance().report(errorCode);
            return;
        }
        if (errorType.equals(StreamErrorTable.getInstance().getModuleName()))
        {
            StreamErrorTable.getInstance().report(errorCode);
            return;
        }
        if (errorType.equals(ServiceErrorTable.getInstance().getModuleName()))
        {
            ServiceErrorTable.getInstance().report(errorCode);
            return;
        }
        if (errorType.equals(MiscErrorTable.getInstance().getModuleName()))
        {
            MiscErrorTable.getInstance().report(errorCode);
            return;
        }
        if (errorType.equals(PlayComponentErrors.getInstance().getComponentName()))
        {
            PlayComponentErrors.getInstance().report(errorCode);
            return;
        }
        if (errorType.equals(WindowErrorMessages.getInstance().getModuleName()))
        {
            WindowErrorMessages.getInstance().report(errorCode);
        }
    }

    //释放EzStream
    private void releaseStreamClient(final EZStreamClient streamClient)
    {
        if (streamClient == null)
        {
            AugustusLog.of(this).error("ZZZZZZZZZZ --> mStreamCallback is null...");
            return;
        }
        streamClient.setCallback(null);
        AugustusLog.of(this).debug("ZZZZZZZZZZ --> 恭喜我释放成功了。。。");
    }

    //创建播放参数
    public PlayConfig createPlayParam()
    {
        //播放组件不存在
        if (checkNoComponent())
        {
            return null;
        }
        //获取播放组件状态
        if (this.playComponent.isReady())
        {
            WindowErrorMessages.getInstance().report(6);
            return null;
        }
        //获取播放提供者数据
        final FrameData frameData = this.playComponent.getFrameData();
        //数据为空
        if (frameData == null)
        {
            //播放窗口上报错误
            reportPlayError();
            return null;
        }
        //获取事件描述
        final PlaybackItem replayInfo = getPlayParams();
        //事件描述异常
        if (replayInfo == null)
        {
            WindowErrorMessages.getInstance().report(9);
            return null;
        }
        //返回播放器配置事件
        final String name = replayInfo.getName();
        final int index = replayInfo.getIndex();
        return new PlayConfig(getContext(), name, index, frameData);
    }

    public abstract PlayerCallback getParamFactory();
}
