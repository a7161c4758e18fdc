/*
 * Turns callbacks from live, replay and timed player sources into changes on the window view T and
 * forwards them to an optional PlayerCallback listener. onStateChange and onVideoSize drive the
 * view's loading indicator, play view, action button and background, and they set or clear the
 * active flag in the shared ChannelFlags playState. The paused flag is filled by refreshPlayState
 * on ticks of a selected window and on release. The session given to setPlayMode decides which of
 * the view's three controllers is polled and has its sound opened or closed. applyPlayerViewType
 * needs setPlayMode to have been called first.
 */
package app.player.control;

import android.graphics.Color;
import android.widget.FrameLayout;

import gaia.error.ErrorInfo;
import app.player.callback.LiveCallback;
import app.player.callback.ReplayCallback;
import app.player.callback.TimedPlayerCallback;
import player.command.base.PlayerStates;
import app.log.AugustusLog;
import app.player.param.ChannelFlags;
import app.player.param.Dimensions;
import app.player.param.OverlayInfo;
import app.player.param.PlayConfig;
import app.player.param.TimeRange;
import app.player.session.LivePlayParam;
import app.player.session.LivePlaySession;
import app.player.session.PlayViewHolder;
import app.player.session.PlaybackItem;
import app.player.session.PlaySession;
import app.player.session.ReplaySession;
import app.player.types.PlayAction;
import app.player.types.PlayerViewType;
import app.player.types.WindowEventType;
import app.player.view.PlayWindowView;
import app.player.view.PlayerController;
import app.player.view.PlayerHost;
import app.window.password.CancelableCheck;

import hik.pm.widget.augustus.window.display.view.AugustusSurfaceView;

public class PlayerPresenter<T extends PlayWindowView> implements ReplayCallback, LiveCallback, TimedPlayerCallback {
    /**
     * Holds the active and paused flags that gate sound handling; applyPlayerViewType and
     * stopPlayback2 reset them.
     */
    private final ChannelFlags playState = new ChannelFlags();
    protected final T view;
    /**
     * May be null, and every forward checks for that. Several callbacks also forward only when the
     * listener implements PlayerProgressListener, PlayerStatusListener or PlayerBufferListener,
     * and drop the event otherwise.
     */
    private PlayerCallback<T> listener;
    /**
     * The concrete session type selects the controller used by refreshPlayState and the sound
     * methods. It is null after stopPlayback2, and then no controller is chosen.
     */
    protected PlaySession playMode;

    public PlayerPresenter(T v) {
        view = v;
    }

    @Override
    public void onStateChange(PlayerStates.PlaybackState state) {
        // Each state maps to view and listener steps; after the switch, updateBackground runs for
        // every state, including those that reach default.
        switch (state) {
            case PLAYING:
                view.hideCenterButton();
                view.showPlayView();
                view.hideLoading();

                // Only a SURFACE-type window whose host is the surface view subclass is notified
                // here; any other type skips this step.
                attachSurface(view);
                if (null != listener) {
                    listener.onRecordStart(view);
                }

                // Must be set before openSoundIfActive, which does nothing unless active is already
                // true.
                playState.active = true;
                AugustusLog.getLogger(this).info(
                        "startPlaySuccess 开启播放成功回调，自动开启声音...");
                // Sound opens here only if paused is already true, which only refreshPlayState
                // sets, and the window must also be selected.
                openSoundIfActive();
                break;
            case PLAY_EXCEPTION:
            case START_FAIL:
                view.hideLoading();
                view.hidePlayView();

                // Failure leaves a REFRESH action on the window and clears active, so later ticks
                // stop updating paused and the sound methods do nothing.
                view.setPlayAction(PlayAction.REFRESH);
                playState.active = false;
                break;
            case IDLE:
                // Only a live session gets no action button (NONE); every other session, including
                // a null playMode, gets ADD.
                if (playMode instanceof LivePlaySession) {
                    view.setPlayAction(PlayAction.NONE);
                } else {
                    view.setPlayAction(PlayAction.ADD);
                }
                view.hidePlayView();
                view.hideLoading();

                if (null != listener) {
                    listener.onRecordStop(view);
                }

                playState.active = false;
                break;
            // After showing loading, this case falls into REQUEST_STAR, so a STARTING state also
            // calls listener.onVoiceOn.
            case STARTING:
                view.hideCenterButton();
                view.showPlayView();
                view.showLoading();
                // falls through: a starting player is also reported as a start request
            case REQUEST_STAR:
                // 透传给订阅者...
                if (null != listener) {
                    listener.onVoiceOn(view);
                }
                break;
            // REQUEST_STOP and STOPING both end in listener.onStart; STOPING first shows loading
            // and detaches the surface.
            case REQUEST_STOP:
                if (null != listener) {
                    listener.onStart(view);
                }
                break;
            case STOPING:
                view.showPlayView();
                view.hideCenterButton();
                view.showLoading();

                // For a SURFACE window with the surface view subclass, this starts its test
                // thread; other view types do nothing.
                detachSurface(view);
                if (null != listener) {
                    listener.onStart(view);
                }
                break;
            default:
                break;
        }
        // 更新背景
        updateBackground(view, state);
    }

    /**
     * The row is transparent only in PLAYING and black in every other state. For example, IDLE or
     * STOPING paints it BLACK.
     */
    private void updateBackground(T view, PlayerStates.PlaybackState state) {
        if (null == view) return;
        FrameLayout row = view.getWindowItemPlayViewRow();

        if (state == PlayerStates.PlaybackState.PLAYING) {
            row.setBackgroundColor(Color.TRANSPARENT);
        } else {
            row.setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * The ErrorInfo is passed on as onPositionChanged, and only to a PlayerProgressListener.
     */
    @Override
    public void onSeekError(ErrorInfo progress) {
        // 透传给订阅者...
        if (null != listener && (listener instanceof PlayerProgressListener)) {
            ((PlayerProgressListener<T>) listener).onPositionChanged(view,
                    progress);
        }
    }

    /**
     * Repeats the PLAYING steps of onStateChange after applying the size. It sets the background
     * itself because it does not go through onStateChange.
     */
    @Override
    public void onVideoSize(int width, int height) {
        view.setSize(width, height);
        view.hideCenterButton();
        view.showPlayView();
        view.hideLoading();

        attachSurface(view);
        if (null != listener) {
            listener.onRecordStart(view);
        }

        playState.active = true;
        AugustusLog.getLogger(this).info(
                "startPlaySuccess 开启播放成功回调，自动开启声音...");
        openSoundIfActive();
        updateBackground(view, PlayerStates.PlaybackState.PLAYING);
    }

    @Override
    public void onStart() {
        // 透传给订阅者...
        if (null != listener) {
            listener.onReplayStart(view);
        }
    }

    @Override
    public void onStop() {
        // 透传给订阅者...
        if (null != listener) {
            listener.onVoiceOff(view);
        }
    }

    @Override
    public void onStopAll() {
        // 透传给订阅者...
        if (null != listener) {
            listener.onStop(view);
        }
    }

    @Override
    public void onTick() {
        // Only the selected window refreshes; an unselected window keeps its last paused value
        // until it is selected again.
        if (view.isSelected()) {
            refreshPlayState();
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        // 透传给订阅者...
        if (null != listener) {
            listener.onVoiceOff(view, error);
        }
    }

    @Override
    public void onStartError(ErrorInfo error) {
        // 透传给订阅者...
        if (null != listener) {
            listener.onReplayStart(view, error);
        }
    }

    /**
     * When a listener exists, it receives the CancelableCheck and this method returns without
     * touching it. With no listener, a warning is logged and the task is cancelled here.
     */
    @Override
    public void onPasswordCheck(CancelableCheck task) {
        // 透传给订阅者...
        if (null != listener) {
            listener.onStart(view, task);
            return;
        }
        AugustusLog.getLogger(this)
                .warn("onCheckStreamPassword 验证方法没有实现...");
        // 通知取消...
        task.cancel();
    }

    @Override
    public void onOpenError(ErrorInfo error) {
        // 透传给订阅者...
        if (null != listener) {
            listener.onVoiceOn(view, error);
        }
    }

    @Override
    public void onLiveEnd() {
        // 透传给订阅者...
        if (null != listener) {
            // PlayerProgressListener is checked first, so a listener that implements both
            // interfaces gets only onComplete and never onBuffering.
            if (listener instanceof PlayerProgressListener) {
                ((PlayerProgressListener) listener).onComplete(view);
            } else if (listener instanceof PlayerStatusListener) {
                ((PlayerStatusListener) listener).onBuffering(view);
            }
        }
    }

    /**
     * The view is refreshed even when there is no listener; only the forward needs a
     * PlayerBufferListener.
     */
    @Override
    public void onPause() {
        // 更新PlayWindow表现...
        view.refreshView();
        // 透传给订阅者...
        if (null != listener && listener instanceof PlayerBufferListener) {
            ((PlayerBufferListener) listener).onBufferUpdate(view);
        }
    }

    @Override
    public void onSeek() {
        // 透传给订阅者...
        if (null != listener && listener instanceof PlayerStatusListener) {
            ((PlayerStatusListener) listener).onSeekDone(view);
        }
    }

    @Override
    public void onReplayError(ErrorInfo error) {
        // 透传给订阅者...
        if (null != listener) {
            listener.onRecordStop(view, error);
        }
    }

    @Override
    public void onFinish() {
        view.setCurrWindowEventType(WindowEventType.NORMAL);
        // 透传给订阅者...
        if (null != listener) {
            listener.onRelease(view);
        }
    }

    @Override
    public void onCloseError(ErrorInfo error) {
        // 透传给订阅者...
        if (null != listener) {
            listener.onStart(view, error);
        }
    }

    @Override
    public void onResume() {
        // Dropped when no session is set, for example after stopPlayback2 and before the next
        // setPlayMode.
        if (playMode == null)
            return;
        // 透传给订阅者...
        if (null != listener) {
            listener.onResume(view);
        }
    }

    @Override
    public void onLiveFailed(ErrorInfo error) {
        // 透传给订阅者...
        if (null != listener) {
            listener.onCapture(view, error);
        }
    }

    @Override
    public void onBufferStart() {
        // 透传给订阅者...
        if (null != listener && listener instanceof PlayerProgressListener) {
            ((PlayerProgressListener) listener).onSeekStart(view);
        }
    }

    @Override
    public void onRecordError(ErrorInfo error) {
    }

    @Override
    public void onLiveStopError(ErrorInfo error) {
    }

    @Override
    public void onPlayEndError(ErrorInfo error) {
    }

    @Override
    public void onLiveFrame() {
    }

    @Override
    public void onLiveStop() {
    }

    @Override
    public void onPlayEnd() {
    }

    @Override
    public void onRecordNoSpace() {
    }

    @Override
    public void onBufferEnd() {
        // 透传给订阅者...
        if (null != listener && listener instanceof PlayerProgressListener) {
            ((PlayerProgressListener) listener).onSeekEnd(view);
        }
    }

    @Override
    public void onFinishError(ErrorInfo error) {
        // Resets the window event type the same way onFinish does, then forwards the error as
        // onRecordOn.
        view.setCurrWindowEventType(WindowEventType.NORMAL);
        // 透传给订阅者...
        if (null != listener) {
            listener.onRecordOn(view, error);
        }
    }

    @Override
    public void onResumeError(ErrorInfo error) {
        // 透传给订阅者...
        if (null != listener && listener instanceof PlayerStatusListener) {
            ((PlayerStatusListener) listener).onResume(view, error);
        }
    }

    @Override
    public void onBufferError(ErrorInfo error) {
        // 透传给订阅者...
        if (null != listener && listener instanceof PlayerProgressListener) {
            ((PlayerProgressListener) listener).onDurationChanged(view,
                    error);
        }
    }

    @Override
    public void onPauseError(ErrorInfo error) {
        // 透传给订阅者...
        if (null != listener) {
            listener.onRecordStart(view, error);
        }
    }

    @Override
    public void onReplayEnd() {
        // 透传给订阅者...
        if (null != listener) {
            listener.onPause(view);
        }
    }

    @Override
    public void onOverlayInfo(OverlayInfo overlayInfo) {
        // 透传给订阅者...
        if (null != listener) {
            listener.onStart(view, overlayInfo);
        }
    }

    @Override
    public void onOverlayInfo(OverlayInfo overlayInfo, PlayConfig config) {
        // 透传给订阅者...
        if (null != listener) {
            listener.onStart(view, overlayInfo, config);
        }
    }

    @Override
    public void onPlayConfig(PlayConfig config) {
        // The icon animation starts before the listener sees the config.
        view.startIconAnimation();

        // 透传给订阅者...
        if (null != listener) {
            listener.onVoiceOn(view, config);
        }
    }

    @Override
    public void onTimeChanged(long progress) {
        // 透传给订阅者...
        if (null != listener && listener instanceof PlayerProgressListener) {
            ((PlayerProgressListener<T>) listener).onProgress(view, progress);
        }
    }

    @Override
    public void onPlayConfigUpdate(PlayConfig config) {
        // 透传给订阅者...
        if (null != listener) {
            listener.onStart(view, config);
        }
    }

    @Override
    public void onItemChanged(PlaybackItem currPlayerType,
                                  TimeRange timeRange) {
        // 透传给订阅者...
        if (null != listener && listener instanceof PlayerProgressListener) {
            ((PlayerProgressListener<T>) listener).onStart(view,
                    currPlayerType, timeRange);
        }
    }

    /**
     * Switches on the view's current player type; only the SURFACE case acts, and only when
     * getSurfaceView returns the surface view subclass.
     */
    private void attachSurface(final T view) {
        if (null == view)
            return;
        PlayerViewType type = view.getCurrPlayerType();
        switch (type) {
            case SURFACE:
                final PlayerHost surfaceView = view.getSurfaceView();
                if (null != surfaceView
                        && surfaceView instanceof AugustusSurfaceView) {
                    final AugustusSurfaceView temp = (AugustusSurfaceView) surfaceView;
                    temp.notifySurfaceCreated();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Mirrors attachSurface with the same type and instance checks, but calls startTestThread
     * instead of notifySurfaceCreated.
     */
    private void detachSurface(final T view) {
        if (null == view)
            return;
        PlayerViewType type = view.getCurrPlayerType();
        switch (type) {
            case SURFACE:
                final PlayerHost surfaceView = view.getSurfaceView();
                if (null != surfaceView
                        && surfaceView instanceof AugustusSurfaceView) {
                    final AugustusSurfaceView temp = (AugustusSurfaceView) surfaceView;
                    temp.startTestThread();
                }
                break;

            default:
                break;
        }
    }

    /**
     * ReplaySession maps to getLivePlayController, LivePlayParam to getPlayBackController, and
     * LivePlaySession to getFilePlayController. Any other or null session gets no controller and
     * leaves paused as it was.
     */
    private void refreshPlayState() {
        PlayerController controller = null;
        if (playMode instanceof ReplaySession) {
            controller = view.getLivePlayController();
        } else if (playMode instanceof LivePlayParam) {
            controller = view.getPlayBackController();
        } else if (playMode instanceof LivePlaySession) {
            controller = view.getFilePlayController();
        }

        // paused takes the controller's isPrepared value only while active and with debug off. For
        // example, a ReplaySession with active true and a prepared controller sets paused to true,
        // so openSoundIfActive then checks getLivePlayController().isPaused().
        if (null != controller && playState.active
                && !Dimensions.debugEnabled) {
            playState.paused = controller.isPrepared();
        }
    }

    /**
     * Opens the sound only if the window is selected, active, was recorded as paused by refreshPlayState,
     * and debug is off. The controller must also report isPaused() itself, so a running controller
     * is never resumed.
     */
    private void openSoundIfActive() {
        if (view.isSelected() && playState.active && playState.paused
                && !Dimensions.debugEnabled) {
            if (playMode instanceof ReplaySession) {
                if (view.getLivePlayController().isPaused()) {
                    view.getLivePlayController().openSound();
                }
            } else if (playMode instanceof LivePlayParam) {
                if (view.getPlayBackController().isPaused()) {
                    view.getPlayBackController().openSound();
                }
            } else {
                // The else branch still checks for LivePlaySession, so a session of any other
                // type, or none, opens no sound.
                if (playMode instanceof LivePlaySession
                        && view.getFilePlayController().isPaused()) {
                    view.getFilePlayController().openSound();
                }
            }
        }
    }

    /**
     * Uses the same session-to-controller mapping as openSoundIfActive and releases only a controller
     * that reports isPaused(). Unlike openSoundIfActive, it ignores selection and the debug flag.
     */
    private void closeSoundIfActive() {
        if (playState.active && playState.paused) {
            if (playMode instanceof ReplaySession) {
                if (view.getLivePlayController().isPaused()) {
                    view.getLivePlayController().closeSound();
                }
            } else if (playMode instanceof LivePlayParam) {
                if (view.getPlayBackController().isPaused()) {
                    view.getPlayBackController().closeSound();
                }
            } else {
                // As in openSoundIfActive, only a LivePlaySession reaches the file controller
                // here; other sessions close nothing.
                if (playMode instanceof LivePlaySession
                        && view.getFilePlayController().isPaused()) {
                    view.getFilePlayController().closeSound();
                }
            }
        }
    }

    /**
     * Reads playMode without a null check, so a session must be set first. It copies the session
     * holder's view type onto the window and resets the flags, so state from an earlier session
     * does not carry over.
     */
    void applyPlayerViewType() {
        PlayViewHolder playView = playMode.getView();
        view.setPlayerViewType(playView.getViewType());

        playState.reset();
    }

    void onPlayResumed() {
        // Sound opens first under the same selection, active, paused and debug conditions; the
        // listener then hears onCapture, whether or not sound was opened.
        openSoundIfActive();
        if (null != listener) {
            listener.onCapture(view);
        }
    }

    void onPlayReleased() {
        // paused is refreshed from the controller before closing, so closeSoundIfActive acts on
        // its current isPrepared value rather than the value from the last tick.
        refreshPlayState();
        closeSoundIfActive();
        if (null != listener) {
            listener.onRecordOn(view);
        }
    }

    void stopPlayback2() {
        if (null != listener) {
            // The listener is told before the session is cleared, so it can still see the window
            // while the old session is set.
            listener.onStop(view);
        }

        // With the session cleared, refreshPlayState and the sound methods find no controller, and
        // onResume returns early until setPlayMode is called again.
        playMode = null;
        playState.reset();
    }

    void setListener(PlayerCallback<T> listener) {
        this.listener = listener;
    }

    void setPlayMode(PlaySession playMode) {
        // Replacing the session does not reset playState; applyPlayerViewType and stopPlayback2 do
        // that.
        this.playMode = playMode;
    }
}
