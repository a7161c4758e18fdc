/*
 * PlayController for replay. It tracks a surface state and attaches a CompletionCallback as the
 * start callback of each started play component. Closing marks the surface closed and posts
 * ClosePlayRunnable, so onReplayEnd runs on the main handler rather than in the caller.
 */
package app.player.control3;

import app.core.codec.Player2;
import app.player.callback.ReplayCallback;
import app.player.session.ReplaySession;
import player.command.base.PlayerStates;

public class ReplayPlayer extends PlayController {

    final ReplayCallback player;
    /**
     * Volatile, so a write from one thread is seen by the next read in another.
     */
    private volatile PlayerStates.SurfaceState state;
    /**
     * Created in initCallbacks; until then it is null, and startPlayComponent would attach a null
     * start callback.
     */
    private Player2.StartListener decryptCallback = null;

    public ReplayPlayer(ReplaySession playParam, ReplayCallback callback) {
        super(playParam, callback);
        this.state = PlayerStates.SurfaceState.CLOSE;
        player = callback;
    }

    /**
     * 自定义的还原工作方法
     */
    @Override
    protected void resetStates() {
        super.resetStates();
        setState(PlayerStates.SurfaceState.CLOSE);
    }

    @Override
    public void clearParams() {
        super.clearParams();
    }

    @Override
    public boolean startPlayComponent() {
        // The start callback is attached only after the base start succeeds; a failed start
        // returns false untouched.
        boolean success = super.startPlayComponent();
        if (!success) {
            return false;
        }
        this.playComponent.setStartCallback(this.decryptCallback);
        return true;
    }

    /**
     * Returns false without a component; otherwise marks the surface closed and queues onReplayEnd
     * on the main handler instead of calling it directly.
     */
    public boolean getContext() {
        if (checkNoComponent()) {
            return false;
        }
        setState(PlayerStates.SurfaceState.CLOSE);
        mainHandler.post(new ClosePlayRunnable(this));
        return true;
    }


    /**
     * 自定的停止播放
     */
    @Override
    public boolean stopPlayback() {
        boolean success = super.stopPlayback();
        if (!success) {
            return false;
        }
        // Detaches the start callback before dropping the component reference.
        this.playComponent.setStartCallback(null);
        this.playComponent = null;
        return true;
    }

    /**
     * 清除队列 base线程队列里面的任务
     */
    @Override
    protected void clearQueues() {
        super.clearQueues();

        // A surface that is still open is closed through getContext, which also posts the
        // replay-end notice.
        if (state != PlayerStates.SurfaceState.CLOSE) {
            //没有关闭
            getContext();
        }
    }

    @Override
    protected void initCallbacks() {
        super.initCallbacks();
        this.decryptCallback = new CompletionCallback(this);//创建启动回调

    }

    public void setState(PlayerStates.SurfaceState state) {
        this.state = state;
    }


    @Override
    public ReplayCallback getParamFactory() {
        return player;
    }

    @Override
    public ReplaySession getParamsProvider() {
        return (ReplaySession) super.getParamsProvider();
    }
}
