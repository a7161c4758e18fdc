/*
 * Gives each PlayerBufferListener<PlayWindowView> callback written here an empty body, so a
 * subclass overrides only the events it reacts to and the rest do nothing. The class is abstract,
 * so it is only used through such subclasses, often anonymous ones.
 */
package hik.business.yyrj.tvisiononline.presentation

import app.player.control.PlayerBufferListener
import app.player.param.OverlayInfo
import app.player.param.PlayConfig
import app.player.view.PlayWindowView
import app.window.password.CancelableCheck
import gaia.error.ErrorInfo

abstract class EmptyPlayerListener : PlayerBufferListener<PlayWindowView> {
    override fun onStart(view: PlayWindowView, overlay: OverlayInfo, config: PlayConfig) {
    }

    override fun onStart(view: PlayWindowView, overlay: OverlayInfo) {
    }

    override fun onStart(view: PlayWindowView, config: PlayConfig) {
    }

    override fun onVoiceOn(view: PlayWindowView, config: PlayConfig) {
    }

    override fun onRecordStart(view: PlayWindowView) {
    }

    /**
     * Overloads taking an ErrorInfo are separate methods from their plain counterparts, so a
     * subclass that overrides only onRecordStart(view) still ignores the failure overload.
     */
    override fun onRecordStart(view: PlayWindowView, error: ErrorInfo) {
    }

    override fun onStart(view: PlayWindowView, check: CancelableCheck) {
    }

    override fun onRecordStop(view: PlayWindowView) {
    }

    override fun onRecordStop(view: PlayWindowView, error: ErrorInfo) {
    }

    override fun onStart(view: PlayWindowView) {
    }

    override fun onStart(view: PlayWindowView, error: ErrorInfo) {
    }

    override fun onCapture(view: PlayWindowView) {
    }

    override fun onCapture(view: PlayWindowView, error: ErrorInfo) {
    }

    override fun onRecordOn(view: PlayWindowView) {
    }

    override fun onRecordOn(view: PlayWindowView, error: ErrorInfo) {
    }

    override fun onVoiceOn(view: PlayWindowView) {
    }

    override fun onVoiceOn(view: PlayWindowView, error: ErrorInfo) {
    }

    override fun onVoiceOff(view: PlayWindowView) {
    }

    override fun onVoiceOff(view: PlayWindowView, error: ErrorInfo) {
    }

    override fun onReplayStart(view: PlayWindowView) {
    }

    override fun onReplayStart(view: PlayWindowView, error: ErrorInfo) {
    }

    /**
     * onStop, onPause, onResume and onRelease have no ErrorInfo overload here and are empty like
     * the rest.
     */
    override fun onStop(view: PlayWindowView) {
    }

    override fun onPause(view: PlayWindowView) {
    }

    override fun onResume(view: PlayWindowView) {
    }

    override fun onRelease(view: PlayWindowView) {
    }

    override fun onBufferUpdate(view: PlayWindowView) {
    }
}
