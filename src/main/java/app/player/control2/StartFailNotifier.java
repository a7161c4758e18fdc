/*
 * Runnable posted by StartController.failStart that carries the start error; it first reports
 * START_FAIL as a state change, then passes the same error to onStartError.
 */
package app.player.control2;

import gaia.error.ErrorInfo;
import player.command.base.PlayerStates.PlaybackState;

class StartFailNotifier implements Runnable {
        final StartController controller;
        final ErrorInfo error;

        StartFailNotifier(StartController controller, ErrorInfo error) {
            this.controller=controller;
            this.error=error;
        }

        @Override
        public void run() {
            controller.player.getParamFactory().onStateChange(
                    PlaybackState.START_FAIL);
            controller.player.getParamFactory().onStartError(error);
        }
    }
