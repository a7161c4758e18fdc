/*
 * Runnable posted by StopController after playback is stopped and the state is set to IDLE; it
 * reports PlaybackState.IDLE to the player's callback.
 */
package app.player.control2;

import player.command.base.PlayerStates.PlaybackState;

class IdleStateNotifier implements Runnable {
        final StopController controller;

        IdleStateNotifier(StopController controller) {
            this.controller=controller;
        }

        @Override
        public void run() {
            controller.player.getParamFactory().onStateChange(PlaybackState.IDLE);
        }

    }
