package hik.business.yyrj.tvisiononline.presentation

import app.player.control.PlayerBufferListener
import app.player.param.OverlayInfo
import app.player.param.PlayConfig
import app.player.view.PlayWindowView
import app.window.password.CancelableCheck
import gaia.error.ErrorInfo

/**
 * No-op implementation of every PlayerBufferListener callback. Subclasses override only the events
 * they handle.
 */
abstract class EmptyPlayerListener : PlayerBufferListener<PlayWindowView> {
    override fun onOverlayChanged(view: PlayWindowView, overlay: OverlayInfo, config: PlayConfig) {
    }

    override fun onPlaySuccess(view: PlayWindowView) {
    }

    override fun onPlayFailed(view: PlayWindowView, error: ErrorInfo) {
    }

    /**
     * The check is neither confirmed nor cancelled here. A subclass that needs password handling
     * must override this.
     */
    override fun onPasswordCheck(view: PlayWindowView, check: CancelableCheck) {
    }

    override fun onStopSuccess(view: PlayWindowView) {
    }

    override fun onStopFailed(view: PlayWindowView, error: ErrorInfo) {
    }

    override fun onPauseSuccess(view: PlayWindowView) {
    }

    override fun onPauseFailed(view: PlayWindowView, error: ErrorInfo) {
    }

    override fun onResumeSuccess(view: PlayWindowView) {
    }

    override fun onResumeFailed(view: PlayWindowView, error: ErrorInfo) {
    }

    override fun onCaptureSuccess(view: PlayWindowView) {
    }

    override fun onCaptureFailed(view: PlayWindowView, error: ErrorInfo) {
    }

    override fun onRecordStartSuccess(view: PlayWindowView) {
    }

    override fun onRecordStartFailed(view: PlayWindowView, error: ErrorInfo) {
    }

    override fun onRecordStopSuccess(view: PlayWindowView) {
    }

    override fun onRecordStopFailed(view: PlayWindowView, error: ErrorInfo) {
    }

    override fun onSoundOpenSuccess(view: PlayWindowView) {
    }

    override fun onSoundOpenFailed(view: PlayWindowView, error: ErrorInfo) {
    }

    override fun onSoundClosed(view: PlayWindowView) {
    }

    override fun onPlayFinished(view: PlayWindowView) {
    }

    override fun onLoading(view: PlayWindowView) {
    }

    override fun onStreamInterrupted(view: PlayWindowView) {
    }

    override fun onBufferUpdate(view: PlayWindowView) {
    }
}
