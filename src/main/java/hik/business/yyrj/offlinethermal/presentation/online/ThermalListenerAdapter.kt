/*
 * Base play-window listener that implements every PlayerBufferListener callback with an empty
 * body. The interface overloads onStart, onVoiceOn, onVoiceOff, onCapture and the record and
 * replay callbacks with extra error, overlay, config or check arguments. A subclass must therefore
 * override the exact overload the player invokes, since overriding a sibling overload leaves the
 * called one empty.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import gaia.error.ErrorInfo
import app.player.control.PlayerBufferListener
import app.player.param.OverlayInfo
import app.player.param.PlayConfig
import app.window.password.CancelableCheck
import app.player.view.PlayWindowView

// Empty callbacks, so that subclasses override only the ones they need
abstract class ThermalListenerAdapter : PlayerBufferListener<PlayWindowView> {

    override fun onBufferUpdate(p0: PlayWindowView?) {
    }

    override fun onStop(p0: PlayWindowView?) {
    }

    override fun onResume(p0: PlayWindowView?) {
    }

    override fun onPause(p0: PlayWindowView?) {
    }

    override fun onRelease(p0: PlayWindowView?) {
    }

    /**
     * Six onStart overloads follow, differing only in their second and third arguments.
     */
    override fun onStart(p0: PlayWindowView?) {
    }

    override fun onStart(p0: PlayWindowView?, p1: OverlayInfo?, p2: PlayConfig?) {
    }

    override fun onStart(p0: PlayWindowView?, p1: CancelableCheck?) {
    }

    override fun onStart(p0: PlayWindowView?, p1: OverlayInfo?) {
    }

    override fun onStart(p0: PlayWindowView?, p1: PlayConfig?) {
    }

    override fun onVoiceOn(p0: PlayWindowView?, p1: PlayConfig?) {
    }

    override fun onStart(p0: PlayWindowView?, p1: ErrorInfo?) {
    }

    override fun onVoiceOn(p0: PlayWindowView?) {
    }

    /**
     * Unlike the other error overloads, this one declares a non-null ErrorInfo. Kotlin's parameter
     * check therefore throws if a Java caller passes null, before the empty body runs.
     */
    override fun onVoiceOn(p0: PlayWindowView?, p1: ErrorInfo) {
    }

    override fun onVoiceOff(p0: PlayWindowView?) {
    }

    override fun onVoiceOff(p0: PlayWindowView?, p1: ErrorInfo?) {
    }

    override fun onCapture(p0: PlayWindowView?) {
    }

    override fun onCapture(p0: PlayWindowView?, p1: ErrorInfo?) {
    }

    override fun onRecordOn(p0: PlayWindowView?) {
    }

    override fun onRecordOn(p0: PlayWindowView?, p1: ErrorInfo?) {
    }

    override fun onRecordStop(p0: PlayWindowView?) {
    }

    override fun onRecordStop(p0: PlayWindowView?, p1: ErrorInfo?) {
    }

    override fun onReplayStart(p0: PlayWindowView?) {
    }

    override fun onReplayStart(p0: PlayWindowView?, p1: ErrorInfo?) {
    }

    override fun onRecordStart(p0: PlayWindowView?) {
    }

    /**
     * The record-start overload carrying an ErrorInfo is empty like the rest.
     */
    override fun onRecordStart(p0: PlayWindowView?, p1: ErrorInfo?) {

    }
}
