/*
 * Drives one play window: startPlay takes a session, gives it a view holder from the window's
 * surface if it has none, and creates a replay, talk or live controller matched to the session
 * type, to which the player commands forward. The same object serves as live, playback and file
 * player through its asXxxControl methods. A null session makes isBusy true, and most commands
 * then return early or answer false or -1. prepare stops the player, notifies the presenter and
 * keeps a cloned snapshot before dropping the session; a later startPlay reuses the existing
 * controller by copying the new session into it.
 */
package app.player.control;

import app.player.controller.LivePlayerControl;
import app.player.controller.LivePlayerController;
import app.player.controller.ReplayPlayerController;
import app.player.controller.TalkPlayerController;
import app.player.controller.TalkPlayerControl;
import app.log.AugustusLog;
import app.player.session.LivePlayParam;
import app.player.session.LivePlaySession;
import app.player.session.PlayViewHolder;
import app.player.session.PlaybackItem;
import app.player.session.PlaySession;
import app.player.session.ReplaySession;
import app.player.types.PlayAction;
import app.player.view.FilePlayer;
import app.player.view.LivePlayer;
import app.player.view.PlaybackPlayer;
import app.player.view.PlayWindowView;
import app.window.password.StreamPasswordChecker;

/**
 * 播放窗口的播放控制
 *
 */
public class PlayerController<PROXY extends PlayWindowView> implements LivePlayer, PlaybackPlayer, FilePlayer {

    protected final PROXY proxy;
    /**
     * Created only on the first startPlay, with its class chosen by session type; later sessions
     * are copied into its existing parameter instead of replacing it.
     */
    protected app.player.controller.PlayerController invoker;
    /**
     * Presenter handed to each created controller; it also receives the callbacks set through
     * setLiveCallback and setPlayCallback.
     */
    protected PlayerPresenter<PROXY> listeners;

    /**
     * Active session; while null, isBusy is true and the gated commands are skipped.
     */
    private PlaySession param;
    /**
     * Clone of the item saved by prepare when a session was active; returned by getParamSnapshot
     * while no session is set, and discarded by clear.
     */
    private PlaybackItem lastParam;

    /**
     * createListeners is called inside the constructor, so a subclass override runs before that
     * subclass's own field initializers.
     */
    public PlayerController(PROXY proxy) {
        this.proxy = proxy;
        createListeners(this.proxy);
    }

    protected void createListeners(PROXY proxy) {
        this.listeners = new PlayerPresenter<>(proxy);
    }

    public FilePlayer asProgressControl() {
        return this;
    }

    public LivePlayer asPlayerControl() {
        return this;
    }

    public PlaybackPlayer asRecordControl() {
        return this;
    }

    /**
     * 开始播放
     */
    @Override
    public void start() {
        if (isBusy() || invoker == null) return;

        boolean success = invoker.start();
        if (success) {
            AugustusLog.of(this).log("开启操作命令下发");
        }
    }

    /**
     * 下发声音开启命令
     */
    @Override
    public void openSound() {
        if (isBusy() || invoker == null) return;

        if (invoker.openSound()) {
            AugustusLog.of(this).log("声音开启操作命令下发");
        }
    }

    /**
     * 停止播放
     */
    @Override
    public void stop() {
        // Not gated by isBusy, so a stop can still be forwarded after prepare has dropped the
        // session.
        if (invoker == null) return;

        boolean success = invoker.stop();
        if (success) {
            AugustusLog.of(this).log("停止操作命令下发");
        }
    }

    /**
     * 下发声音关闭命令
     */
    @Override
    public void closeSound() {
        if (isBusy() || invoker == null) return;

        if (invoker.closeSound()) {
            AugustusLog.of(this).log("声音关闭操作命令下发");
        }
    }

    public void attach() {
        if (listeners != null) {
            listeners.stopPlayback2();
        }
    }

    public void detach() {
        if (listeners != null) {
            listeners.onPlayResumed();
        }
    }

    /**
     * 清除数据，并丢弃参数快照
     */
    @Override
    public void clear() {
        if (invoker != null) {
            invoker.clear();
        }
        lastParam = null;
    }

    @Override
    public void setLiveCallback(PlayerBufferListener callback) {
        listeners.setListener(callback);
    }

    @Override
    public void setPlayCallback(PlayerStatusListener callback) {
        listeners.setListener(callback);
    }

    /**
     * 下发抓图命令
     */
    @Override
    public void capture() {
        if (isBusy() || invoker == null) return;

        if (invoker.capture()) {
            AugustusLog.of(this).log("抓图操作命令下发");
        }
    }

    /**
     * 恢复远程回放或本地播放
     */
    @Override
    public void resumePlay() {
        if (isBusy() || invoker == null) return;

        // TalkPlayerControl is tested first, so an invoker implementing both interfaces takes that
        // branch; any other invoker type ignores the call.
        if (invoker instanceof TalkPlayerControl) {
            if (((TalkPlayerControl) invoker).resume()) {
                AugustusLog.of(this).log("远程回放恢复操作命令下发");
            }
        } else if (invoker instanceof LivePlayerControl) {
            if (((LivePlayerControl) invoker).resume()) {
                AugustusLog.of(this).log("本地播放恢复操作命令下发");
            }
        }
    }

    @Override
    public boolean isPrepared() {
        if (isBusy() || invoker == null) return false;

        return invoker.isPaused();
    }

    /**
     * 暂停远程回放或本地播放
     */
    @Override
    public void pause() {
        if (isBusy() || invoker == null) return;

        if (invoker instanceof TalkPlayerControl) {
            if (((TalkPlayerControl) invoker).pause()) {
                AugustusLog.of(this).log("远程回放暂停操作命令下发");
            }
        } else if (invoker instanceof LivePlayerControl) {
            if (((LivePlayerControl) invoker).pause()) {
                AugustusLog.of(this).log("本地播放暂停操作命令下发");
            }
        }
    }

    /**
     * 下发录像关闭命令
     */
    @Override
    public void stopRecord() {
        if (isBusy() || invoker == null) return;

        if (invoker.stopRecord()) {
            AugustusLog.of(this).log("录像关闭操作命令下发");
        }
    }

    /**
     * 下发录像开启命令
     */
    @Override
    public void startRecord() {
        if (isBusy() || invoker == null) return;

        if (invoker.startRecord()) {
            AugustusLog.of(this).log("录像开启操作命令下发");
        }
    }

    /**
     * 获取当前播放状态
     */
    @Override
    public boolean isPlaying() {
        if (isBusy() || invoker == null) return false;

        return invoker.isPlaying();
    }

    @Override
    public boolean isPaused() {
        if (isBusy() || invoker == null) return false;
        return invoker.isLive();
    }

    /**
     * 判断是否可以seek
     */
    @Override
    public boolean isSeekable() {
        if (isBusy() || invoker == null) return false;

        // Talk controllers report seekability through isConfigured and live ones through
        // isSeekable; any other controller is treated as not seekable.
        if (invoker instanceof TalkPlayerControl) {
            return ((TalkPlayerControl) invoker).isConfigured();
        }
        if (invoker instanceof LivePlayerControl) {
            return ((LivePlayerControl) invoker).isSeekable();
        }
        return false;
    }

    /**
     * 设置本地播放时间
     */
    @Override
    public void seekTo(long msec) {
        if (isBusy() || invoker == null) return;
        // Seeking works by writing the target into the session parameter before triggering the
        // seek: seekTo(30000) sets the timestamp to 30000 and then calls seek(). Only live
        // controllers take part, and a missing parameter returns silently.
        if (invoker instanceof LivePlayerControl) {
            LivePlayerControl session = (LivePlayerControl) invoker;
            LivePlaySession param = session.getParam();
            if (param == null) return;

            param.setTimestamp(msec);
            if (session.seek()) {
                AugustusLog.of(this).log("设置本地播放时间操作命令下发");
            }
        }
    }

    @Override
    public long getDuration() {
        // -1 stands for unknown: no session, no controller, or a controller that is not a live
        // one.
        if (isBusy() || invoker == null) return -1;

        if (invoker instanceof LivePlayerControl) {
            return ((LivePlayerControl) invoker).getTotalTime();
        }

        return -1;
    }

    @Override
    public long getCurrentPosition() {
        if (isBusy() || invoker == null) return -1;

        if (invoker instanceof LivePlayerControl) {
            return ((LivePlayerControl) invoker).getPlayedTime();
        }
        return -1;
    }

    @Override
    public boolean isBusy() {
        return this.param == null;
    }

    public PlaybackItem getParamSnapshot() {
        // While busy this returns the snapshot from the last prepare, which is null before any
        // prepare and after clear; otherwise it returns a new clone of the current item.
        return isBusy() ? lastParam : (PlaybackItem) param.getItem().clone();
    }

    /**
     * 回收当前播放参数并保存其快照
     */
    @Override
    public void prepare() {
        // Teardown runs only when a presenter exists: stop the player, report the release, then
        // mark the presenter verified with the stream password checker.
        if (listeners != null) {
            if (invoker != null) {
                invoker.stopPlayer();
            }

            listeners.onPlayReleased();

            StreamPasswordChecker.getInstance().setVerified(listeners, true);
        }

        // The snapshot must be taken before the session is nulled below; afterwards isBusy is true
        // and getParamSnapshot falls back to it.
        if (!isBusy()) {
            this.lastParam = (PlaybackItem) param.getItem().clone();
        }

        param = null;

        AugustusLog.of(this).log("播放窗口参数mParam被回收，Recycle...");
    }

    /**
     * Synchronized so that sessions arriving through setLiveListener and setStreamListener are
     * installed one at a time. A null session, or a session without a view when the window has no
     * surface, throws.
     */
    private synchronized <PARAM extends PlaySession> void startPlay(PARAM param) {
        if (param == null) {
            throw new RuntimeException("param is null...  不要开玩笑...");
        }

        if (param.getView() == null) {
            if (this.proxy.getSurfaceView() != null) {
                param.setView(new PlayViewHolder(this.proxy.getSurfaceView()));
            } else {
                throw new RuntimeException("playView is null...  不要开玩笑...");
            }
        }

        // An active session is torn down first, which also snapshots its item.
        if (!isBusy()) {
            prepare();
        }

        if (invoker == null) {
            this.param = param;

            // Types are tested in this order and the first match wins; replay and talk sessions
            // set the ADD play action, while live sessions hide the center button instead.
            if (param instanceof ReplaySession) {
                this.invoker = new ReplayPlayerController((ReplaySession) param, listeners);
                this.proxy.setPlayAction(PlayAction.ADD);
            } else if (param instanceof LivePlayParam) {
                this.invoker = new TalkPlayerController((LivePlayParam) param, listeners);
                this.proxy.setPlayAction(PlayAction.ADD);
            } else if (param instanceof LivePlaySession) {
                this.invoker = new LivePlayerController((LivePlaySession) param, listeners);
                this.proxy.hideCenterButton();
            } else {
                throw new RuntimeException("param 参数类型不对，mPlayInvoker is null...  不要开玩笑...");
            }
        } else {
            // With an existing controller, the new session's values are copied into the
            // controller's own parameter, which becomes the active session; the passed object
            // itself is not kept.
            this.param = invoker.getParam();
            this.param.copyFrom(param);
        }

        // Runs on both paths so the presenter's play mode and view type follow the newly active
        // session.
        this.listeners.setPlayMode(this.param);
        this.listeners.applyPlayerViewType();
    }

    /**
     * Both listener setters are entry points that start playback of the given session through
     * startPlay.
     */
    @Override
    public void setLiveListener(ReplaySession param) {
        startPlay(param);
    }

    @Override
    public void setStreamListener(LivePlaySession param) {
        startPlay(param);
    }

}
