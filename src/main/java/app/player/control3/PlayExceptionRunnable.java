/*
 * Reports a play exception through the owner's callback in a fixed order: the PLAY_EXCEPTION state
 * change first, then the error details.
 */
package app.player.control3;

import gaia.error.ErrorInfo;
import player.command.base.PlayerStates;

class PlayExceptionRunnable implements Runnable {
    final PlayController owner;
    final ErrorInfo frame;

    PlayExceptionRunnable(PlayController owner, ErrorInfo frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        owner.getParamFactory().onStateChange(PlayerStates.PlaybackState.PLAY_EXCEPTION);
        owner.getParamFactory().onError(frame);
    }
}
