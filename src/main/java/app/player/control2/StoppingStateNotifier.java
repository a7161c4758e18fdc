/*
 * Runnable posted inside StopController's lock once the state is STOPING, before stopPlayback
 * runs; it reports STOPING to the player's callback.
 */
package app.player.control2;

import player.command.base.PlayerStates.PlaybackState;

class StoppingStateNotifier implements Runnable {
        final StopController controller;

        StoppingStateNotifier(StopController controller) {
            this.controller=controller;
        }

        @Override
        public void run() {
            controller.player.getParamFactory().onStateChange(
                    PlaybackState.STOPING);
        }
    }
