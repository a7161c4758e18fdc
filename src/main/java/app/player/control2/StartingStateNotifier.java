/*
 * Runnable posted inside StartController's lock right after the state is set to STARTING; it
 * reports STARTING to the player's callback.
 */
package app.player.control2;

import player.command.base.PlayerStates.PlaybackState;

class StartingStateNotifier implements Runnable {
        final StartController controller;

        StartingStateNotifier(StartController controller) {
            this.controller=controller;
        }

        @Override
        public void run() {
            controller.player.getParamFactory().onStateChange(PlaybackState.STARTING);
        }
    }
