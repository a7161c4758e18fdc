/*
 * Runnable posted by StopController.dispatch before it takes the player lock; on run it tells the
 * player's callback the state is REQUEST_STOP.
 */
package app.player.control2;

import player.command.base.PlayerStates.PlaybackState;

class RequestStopNotifier implements Runnable {
        final StopController controller;

         RequestStopNotifier(StopController controller) {
             this.controller=controller;
        }

        @Override
        public void run() {
            controller.player.getParamFactory().onStateChange(
                    PlaybackState.REQUEST_STOP);
        }
    }
