/*
 * Listener contract for a player's lifecycle. Start, stop, pause, resume, seek and finish hooks
 * sit beside error hooks that take an ErrorInfo. It also carries notices for play config, overlay
 * info, video size, state changes, password checks and a shortage of recording space. The live,
 * replay and timed variants extend it.
 */
package app.player.callback;

import gaia.error.ErrorInfo;
import app.player.param.OverlayInfo;
import app.player.param.PlayConfig;
import app.window.password.CancelableCheck;
import player.command.base.PlayerStates;

public interface PlayerCallback {
    void onStart();

    void onStop();

    /**
     * 音频关闭
     */
    void onStopAll();

    void onPause();

    void onResume();

    void onSeek();

    void onFinish();


    void onError(ErrorInfo errorInfo);

    void onCloseError(ErrorInfo errorInfo);

    void onOpenError(ErrorInfo errorInfo);

    void onStartError(ErrorInfo errorInfo);

    void onPauseError(ErrorInfo errorInfo);

    void onResumeError(ErrorInfo errorInfo);

    void onSeekError(ErrorInfo errorInfo);

    void onFinishError(ErrorInfo errorInfo);

    void onPlayConfigUpdate(PlayConfig playConfig);

    void onOverlayInfo(OverlayInfo overlayInfo);

    /**
     * Overload that delivers the play config together with the overlay info.
     */
    void onOverlayInfo(OverlayInfo overlayInfo, PlayConfig playConfig);

    void onVideoSize(int width, int height);

    void onStateChange(PlayerStates.PlaybackState playbackState);

    void onPlayConfig(PlayConfig playConfig);

    void onPasswordCheck(CancelableCheck cancelableCheck);

    /**
     * 录像空间不足
     */
    void onRecordNoSpace();
}
