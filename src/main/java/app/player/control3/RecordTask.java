/*
 * Extends PlayController for live playback. It tracks pause or resume state and the speed rate,
 * and attaches end, error and progress listeners to playComponent when it starts. It detaches them
 * and drops the component when playback stops. Pause and resume results are posted through
 * mainHandler as runnables that call the LiveCallback, so the callback runs on that handler rather
 * than inside the caller. Both reset paths return the state to RESUME at speed ONE.
 */
package app.player.control3;

import app.core.codec.Player2;
import app.player.callback.LiveCallback;
import app.player.session.LivePlayParam;
import app.player.session.PlaybackItem;
import app.player.param.TimeRange;
import player.command.base.PlayerStates;
import gaia.error.ErrorInfo;

/**
 * 播放任务
 */
public class RecordTask extends PlayController {

    /**
     * These listeners are created in initCallbacks and attached in startPlayComponent. The
     * declared type, not the field name, shows which slot each fills: end, error or progress.
     */
    private Player2.EndListener cameraListener;
    private Player2.ErrorListener audioListener;
    private Player2.ProgressListener errorListener;

    /**
     * This is the same callback passed to super, kept as a LiveCallback so the runnables and
     * getParamFactory can call live-only methods.
     */
    final LiveCallback controller;

    /**
     * It is volatile, so a value written by setStage is visible to any thread that reads the field
     * afterwards.
     */
    private volatile PlayerStates.SpeedRate stage = PlayerStates.SpeedRate.ONE;

    /**
     * It starts as RESUME. isPaused is true only while this field holds PAUSE.
     */
    private volatile PlayerStates.ResumeState playState2 = PlayerStates.ResumeState.RESUME;

    public RecordTask(LivePlayParam playParams, LiveCallback liveController) {
        super(playParams, liveController);
        controller = liveController;

    }

    @Override
    protected void resetStates() {
        super.resetStates();
        // 设置继续及正常播放倍数状态
        setPlayState(PlayerStates.ResumeState.RESUME);
        setStage(PlayerStates.SpeedRate.ONE);
    }

    @Override
    protected void initCallbacks() {
        super.initCallbacks();
        // 设置播放状态回调
        cameraListener = new StopCallback(this);
        audioListener = new PlayEndCallback(this);
        errorListener = new TimeChangeCallback(this);
    }

    @Override
    public void clearParams() {
        super.clearParams();
        // Besides the base parameters, the provider's time range is reset too.
        getTimeRange().reset();
    }


    @Override
    public boolean startPlayComponent() {
        // If the base start fails, no listeners are attached and false is passed on.
        if (!super.startPlayComponent()) {
            return false;
        }
        // 回调指定播放完成回调及错误回调
        playComponent.setEndCallback(cameraListener);
        playComponent.setErrorCallback(audioListener);
        playComponent.setProgressCallback(errorListener);
        return true;
    }

    @Override
    public boolean stopPlayback() {
        // If the base stop fails, the component and its callbacks are left untouched.
        if (!super.stopPlayback()) {
            return false;
        }
        // 回调指定播放完成回调及错误回调为空
        playComponent.setEndCallback(null);
        playComponent.setErrorCallback(null);
        playComponent.setProgressCallback(null);
        // The component is dropped only after its callbacks are cleared, so this task no longer
        // holds it.
        playComponent = null;
        return true;
    }

    @Override
    protected void clearQueues() {
        super.clearQueues();
        // 设置继续及正常播放倍数状态
        setPlayState(PlayerStates.ResumeState.RESUME);
        setStage(PlayerStates.SpeedRate.ONE);
    }

    public PlayerStates.ResumeState getResumeState() {
        return this.playState2;
    }

    @Override
    public LivePlayParam getParamsProvider() {
        // This narrows the provider to LivePlayParam, the type given to the constructor;
        // getTimeRange depends on this cast.
        return (LivePlayParam) super.getParamsProvider();
    }

    public TimeRange getTimeRange() {
        return getParamsProvider().getTimeRange();
    }

    public boolean isPaused() {
        return playState2 == PlayerStates.ResumeState.PAUSE;
    }

    /**
     * 暂停播放
     */
    public boolean pause() {
        if (checkNoComponent()) {
            return false;
        }
        // On failure, the component's error info is captured at once and posted for onPauseError,
        // and the resume state stays unchanged.
        if (!playComponent.pause()) {
            ErrorInfo errorInfo = playComponent.getStreamInfo();
            mainHandler.post(new DeferredPauseRunnable(this, errorInfo));
            return false;
        }
        // The state is set before posting, so isPaused is already true when onPause runs.
        setPlayState(PlayerStates.ResumeState.PAUSE);
        mainHandler.post(new PauseRunnable(this));
        return true;
    }

    /**
     * 恢复播放
     */
    public boolean resume() {
        if (checkNoComponent()) {
            return false;
        }
        // On failure, the error info goes to onResumeError and the state stays PAUSE or whatever
        // it was.
        if (!playComponent.resume()) {
            ErrorInfo errorInfo = playComponent.getStreamInfo();
            mainHandler.post(new DeferredResumeRunnable(this, errorInfo));
            return false;
        }
        // The state is updated before onResume is posted, so the callback sees RESUME.
        setPlayState(PlayerStates.ResumeState.RESUME);
        mainHandler.post(new ResumeRunnable(this));
        return true;
    }

    /**
     * 获取播放回调
     *
     * @return 播放回调
     */
    @Override
    public LiveCallback getParamFactory() {
        return controller;
    }

    /**
     * 设置正常播放倍数
     *
     * @param stage 正常播放倍数状态值
     */
    public void setStage(PlayerStates.SpeedRate stage) {
        this.stage = stage;
    }

    /**
     * 设置播放状态
     *
     * @param playState2 播放状态
     */
    public void setPlayState(PlayerStates.ResumeState playState2) {
        this.playState2 = playState2;
    }

    /**
     * 帧过程数据绑定框体
     *
     * @param playbackItem   播放数据项
     * @param playParameters 播放参数
     */
    public void bindFrame(PlaybackItem playbackItem, TimeRange playParameters) {
        // The call goes straight to the controller without posting, so it runs on the caller's
        // thread.
        controller.onItemChanged(playbackItem, playParameters);
    }
}
