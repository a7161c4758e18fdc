/*
 * Runnable posted at the top of StartController.dispatch, before the player lock is taken; it
 * reports PlaybackState.REQUEST_STAR to the player's callback.
 */
package app.player.control2;

import player.command.base.PlayerStates.PlaybackState;

class RequestStarNotifier implements Runnable {
        final StartController controller;

        RequestStarNotifier(StartController controller) {
            this.controller=controller;
        }

        @Override
        public void run() {
            controller.player.getParamFactory().onStateChange(PlaybackState.REQUEST_STAR);
        }
    }
