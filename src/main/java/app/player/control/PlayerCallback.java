/*
 * Package-private base set of player event callbacks, each taking the play window view as its
 * first argument; the public listener interfaces in this package extend it. Events come in
 * overloads that add an ErrorInfo, OverlayInfo, PlayConfig or CancelableCheck alongside the view,
 * so an implementation receives whichever variant the caller fires.
 */
package app.player.control;

import gaia.error.ErrorInfo;
import app.player.param.OverlayInfo;
import app.player.param.PlayConfig;
import app.player.view.PlayWindowView;
import app.window.password.CancelableCheck;

/**播放器回调接口
 */
interface PlayerCallback<PROXY extends PlayWindowView> {

    void onStart(PROXY proxy);

    void onStart(PROXY proxy, OverlayInfo session);

    void onStart(PROXY proxy, OverlayInfo session, PlayConfig param);

    void onStart(PROXY proxy, ErrorInfo error);

    void onStart(PROXY proxy, PlayConfig param);

    void onStart(PROXY proxy, CancelableCheck checker);

    void onVoiceOn(PROXY proxy);

    void onVoiceOn(PROXY proxy, ErrorInfo error);

    void onVoiceOn(PROXY proxy, PlayConfig param);

    void onVoiceOff(PROXY proxy);

    void onVoiceOff(PROXY proxy, ErrorInfo error);

    void onCapture(PROXY proxy);

    void onCapture(PROXY proxy, ErrorInfo error);

    void onRecordOn(PROXY proxy);

    void onRecordOn(PROXY proxy, ErrorInfo error);
    
    void onRecordStop(PROXY proxy);

    void onRecordStop(PROXY proxy, ErrorInfo error);

    void onReplayStart(PROXY proxy);

    void onReplayStart(PROXY proxy, ErrorInfo error);

    void onRecordStart(PROXY proxy);

    void onRecordStart(PROXY proxy, ErrorInfo error);

    void onResume(PROXY proxy);

    void onPause(PROXY proxy);

    void onStop(PROXY proxy);

    void onRelease(PROXY proxy);

}
