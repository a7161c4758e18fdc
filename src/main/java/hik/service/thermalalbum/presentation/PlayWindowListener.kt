package hik.service.thermalalbum.presentation

import app.player.control.PlayerStatusListener
import app.player.param.OverlayInfo
import app.player.param.PlayConfig
import app.player.view.PlayWindowView
import app.window.password.CancelableCheck
import gaia.error.ErrorInfo

/**
 * A file player's status listener whose callbacks do nothing: a started window is onPlay, a failed
 * start onStartPlayFail, a start with a snapshot config onSnapshot, a closed recording or sound
 * onStop; subclasses override what they handle. The names are those PlayerPresenter calls: PLAYING
 * is onRecordStart, a failed start onReplayStart with the error, a closed recording onVoiceOff and
 * closed sound onStop.
 */
open class PlayWindowListener : PlayerStatusListener<PlayWindowView> {
    /**
     * Subclasses override these helpers. Overriding a mapped callback itself instead stops the
     * call to its helper.
     */
    open fun onPlay(window: PlayWindowView) {}

    open fun onStartPlayFail(window: PlayWindowView, error: ErrorInfo?) {}

    open fun onSnapshot(window: PlayWindowView, config: PlayConfig) {}

    override fun onStart(view: PlayWindowView) {}

    override fun onStart(view: PlayWindowView, session: OverlayInfo?) {}

    override fun onStart(view: PlayWindowView, session: OverlayInfo?, param: PlayConfig?) {}

    override fun onStart(view: PlayWindowView, error: ErrorInfo?) {}

    /**
     * Only the overload with a non-null PlayConfig goes to onSnapshot. The nullable one stays
     * empty.
     */
    override fun onStart(view: PlayWindowView, param: PlayConfig) = onSnapshot(view, param)

    override fun onStart(view: PlayWindowView, checker: CancelableCheck?) {}

    override fun onVoiceOn(view: PlayWindowView) {}

    override fun onVoiceOn(view: PlayWindowView, error: ErrorInfo?) {}

    override fun onVoiceOn(view: PlayWindowView, param: PlayConfig?) {}

    /**
     * Routed to onStop, so overriding onStop catches both a closed recording and closed sound.
     */
    override fun onVoiceOff(view: PlayWindowView) = onStop(view)

    override fun onVoiceOff(view: PlayWindowView, error: ErrorInfo?) {}

    override fun onCapture(view: PlayWindowView) {}

    override fun onCapture(view: PlayWindowView, error: ErrorInfo?) {}

    override fun onRecordOn(view: PlayWindowView) {}

    override fun onRecordOn(view: PlayWindowView, error: ErrorInfo?) {}

    override fun onRecordStop(view: PlayWindowView) {}

    override fun onRecordStop(view: PlayWindowView, error: ErrorInfo?) {}

    override fun onReplayStart(view: PlayWindowView) {}

    /**
     * Only this error overload reports a failed start. The plain onReplayStart stays empty.
     */
    override fun onReplayStart(view: PlayWindowView, error: ErrorInfo?) = onStartPlayFail(view, error)

    /**
     * The overload without an error means playing. Its error overload stays empty.
     */
    override fun onRecordStart(view: PlayWindowView) = onPlay(view)

    override fun onRecordStart(view: PlayWindowView, error: ErrorInfo?) {}

    override fun onResume(view: PlayWindowView) {}

    override fun onPause(view: PlayWindowView) {}

    override fun onStop(view: PlayWindowView) {}

    override fun onRelease(view: PlayWindowView) {}

    override fun onResume(view: PlayWindowView, error: ErrorInfo?) {}

    override fun onBuffering(view: PlayWindowView) {}

    override fun onSeekDone(view: PlayWindowView) {}
}
