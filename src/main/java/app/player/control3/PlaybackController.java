/*
 * Adds pause, resume and seek on top of the base start/stop logic, plus a resume status that every
 * reset and queue clear puts back to RESUME. After a successful start it attaches an error
 * listener and a progress listener to the component. After a successful stop it removes both and
 * drops the component, so the next start does not have to wait. Results of pause and resume,
 * progress values and error events reach the TimedPlayerCallback through runnables posted to the
 * main handler.
 */
package app.player.control3;

import gaia.error.ErrorInfo;
import app.core.codec.Player2;
import app.player.callback.TimedPlayerCallback;
import app.player.session.LivePlaySession;
import app.window.error.WindowErrorMessages;
import player.command.base.PlayerStates.ResumeState;

/**
 * 带暂停、继续、定位和进度回调的播放控制
 */
public class PlaybackController extends PlayController
{
    /**
     * Both listeners are created in initCallbacks during the base constructor, attached after each
     * successful start and removed on stop.
     */
    private Player2.ErrorListener startCallback;
    private Player2.ProgressListener progressCallback;
    /**
     * Becomes PAUSE only after the component pauses; resume, resetStates and clearQueues set it
     * back to RESUME.
     */
    private volatile ResumeState playStatus;
    /**
     * The same object the base class keeps as its PlayerCallback, held here with its timed type;
     * runnables read it only when they run on the main thread.
     */
    final TimedPlayerCallback playerCallback;

    public PlaybackController(final LivePlaySession session, final TimedPlayerCallback paramFactory)
    {
        super(session, paramFactory);
        this.playStatus = ResumeState.RESUME;
        this.playerCallback = paramFactory;
    }

    //重置状态
    @Override
    protected void resetStates()
    {
        super.resetStates();
        //设置播放状态为恢复
        this.setPlayStatus(ResumeState.RESUME);
    }

    @Override
    public void clearParams()
    {
        super.clearParams();
    }

    /**
     * 启动播放组件
     */
    @Override
    public boolean startPlayComponent()
    {
        // Listeners are attached only when the base start succeeded, so a failed start leaves
        // nothing attached.
        if (!super.startPlayComponent())
        {
            return false;
        }
        //设置播放错误回调
        this.playComponent.setErrorCallback(this.startCallback);
        this.playComponent.setProgressCallback(this.progressCallback);
        return true;
    }

    /**
     * 停止视频播放
     */
    @Override
    public boolean stopPlayback()
    {
        // A false result means there was no component; on true the component is still set here,
        // and its listeners are removed before the reference is dropped.
        if (!super.stopPlayback())
        {
            return false;
        }
        //移除播放回调
        this.playComponent.setErrorCallback(null);
        this.playComponent.setProgressCallback(null);
        // With the reference gone, the wait loop in the next startPlayComponent ends at once
        // instead of polling.
        this.playComponent = null;
        return true;
    }

    @Override
    protected void clearQueues()
    {
        // The base call may post close callbacks first; the resume status is then forced to RESUME
        // whether or not those closes succeeded.
        super.clearQueues();
        this.setPlayStatus(ResumeState.RESUME);
    }

    public ResumeState getPlayStatus()
    {
        return this.playStatus;
    }

    //获取已播放总时间
    public long getPlayedTime2()
    {
        // -1 means there is no component; otherwise the value comes straight from the component
        // with its own units.
        if (this.checkNoComponent())
        {
            return -1L;
        }
        return this.playComponent.getPlayedTime2();
    }

    //获取文件总时间
    public long getFileTime2()
    {
        if (this.checkNoComponent())
        {
            return -1L;
        }
        return this.playComponent.getFileTime2();
    }

    public boolean isPaused()
    {
        return this.playStatus == ResumeState.PAUSE;
    }

    /**
     * 暂停播放
     */
    public boolean pause()
    {
        if (this.checkNoComponent())
        {
            return false;
        }
        if (!this.playComponent.pause())
        {
            final ErrorInfo streamInfo = this.playComponent.getStreamInfo();
            this.mainHandler.post(new ErrorRunnable(this, streamInfo));
            return false;
        }
        this.setPlayStatus(ResumeState.PAUSE);
        this.mainHandler.post(new PauseRunnable2(this));
        return true;
    }

    /**
     * 继续播放
     */
    public boolean resume()
    {
        if (this.checkNoComponent())
        {
            return false;
        }
        if (!this.playComponent.resume())
        {
            final ErrorInfo streamInfo = this.playComponent.getStreamInfo();
            this.mainHandler.post(new FailRunnable(this, streamInfo));
            return false;
        }
        this.setPlayStatus(ResumeState.RESUME);
        this.mainHandler.post(new ResumeRunnable2(this));
        return true;
    }

    /**
     * Seeks to the session's timestamp and returns the component's result; if the session is
     * missing, window error 10 is reported. Nothing is posted to the main thread and no state
     * changes here.
     */
    public boolean seekPlay()
    {
        //查询播放组件 is null
        if (this.checkNoComponent())
        {
            return false;
        }
        final LivePlaySession paramProvider = this.getParamsProvider();
        //如果播放参数为空
        if (paramProvider == null)
        {
            //返回参数配置异常
            this.reportError(WindowErrorMessages.getInstance().getErrorInfo(10));
            return false;
        }
        final long timestamp = paramProvider.getTimestamp();
        return this.playComponent.seekTo(timestamp);
    }

    @Override
    public LivePlaySession getParamsProvider()
    {
        // The cast holds because the constructor accepts only a LivePlaySession and the base class
        // keeps it in a final field.
        return (LivePlaySession) super.getParamsProvider();
    }

    @Override
    protected void initCallbacks()
    {
        // Runs inside the base constructor, before playStatus and playerCallback are assigned; the
        // listeners only store this controller.
        super.initCallbacks();
        this.startCallback = new StartCallback(this);
        this.progressCallback = new ProgressCallback(this);
    }

    @Override
    public TimedPlayerCallback getParamFactory()
    {
        return this.playerCallback;
    }

    public void setPlayStatus(ResumeState state)
    {
        this.playStatus = state;
    }

}
