/*
 * Gives the PlayerStatusListener callbacks for a PlayWindowView empty bodies, so a subclass
 * overrides only the playback events it needs and the rest simply return. No state is kept and
 * nothing is forwarded: the open, close, pause, stop, end, start, finish, reconnect, recover,
 * resume, rate, volume, preview, buffering and seek callbacks do nothing here, and neither do
 * their error callbacks.
 */
package hik.service.thermalalbum.presentation

import app.player.control.PlayerStatusListener
import app.player.param.OverlayInfo
import app.player.param.PlayConfig
import app.player.view.PlayWindowView
import app.window.password.CancelableCheck
import gaia.error.ErrorInfo

abstract class AbstractThermalEventListener : PlayerStatusListener<PlayWindowView> {
    override fun onOpen(view: PlayWindowView?) {

    }

    override fun onOpenError(view: PlayWindowView?, errorInfo: ErrorInfo?) {
    }

    override fun onCheck(view: PlayWindowView?, cancelableCheck: CancelableCheck?) {
    }

    override fun onConfig(view: PlayWindowView?, playConfig: PlayConfig?) {
    }

    /**
     * Unlike the other callbacks, the view and overlay info arrive as non-null types, so an
     * override can use them without null checks.
     */
    override fun onOverlayInfo(view: PlayWindowView, overlayInfo: OverlayInfo) {
    }

    override fun onOverlayConfig(view: PlayWindowView?, overlayInfo: OverlayInfo?, playConfig: PlayConfig?) {
    }

    override fun onClose(view: PlayWindowView?) {
    }

    override fun onCloseError(view: PlayWindowView?, errorInfo: ErrorInfo?) {
    }

    override fun onPause(view: PlayWindowView?) {
    }

    override fun onPauseError(view: PlayWindowView?, errorInfo: ErrorInfo?) {
    }

    override fun onStop(view: PlayWindowView?) {
    }

    override fun onStopError(view: PlayWindowView?, errorInfo: ErrorInfo?) {
    }

    override fun onEnd(view: PlayWindowView?) {
    }

    override fun onEndError(view: PlayWindowView?, errorInfo: ErrorInfo?) {
    }

    override fun onStart(view: PlayWindowView?) {
    }

    override fun onStartError(view: PlayWindowView?, errorInfo: ErrorInfo?) {
    }

    override fun onFinish(view: PlayWindowView?) {
    }

    override fun onFinishError(view: PlayWindowView?, errorInfo: ErrorInfo?) {
    }

    override fun onReconnect(view: PlayWindowView?) {
    }

    override fun onReconnectError(view: PlayWindowView?, errorInfo: ErrorInfo?) {
    }

    override fun onRecover(view: PlayWindowView?) {
    }

    /**
     * onResume carries an ErrorInfo like the error callbacks, and it is ignored here too.
     */
    override fun onResume(view: PlayWindowView?, errorInfo: ErrorInfo?) {
    }

    override fun onRateChange(view: PlayWindowView?) {
    }

    override fun onVolumeChange(view: PlayWindowView?) {
    }

    override fun onPreview(view: PlayWindowView?) {
    }

    override fun onBuffering(view: PlayWindowView?) {
    }

    override fun onSeekDone(view: PlayWindowView?) {
    }
}
