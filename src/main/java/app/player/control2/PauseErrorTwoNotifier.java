/*
 * Runnable posted by PauseController when the task is not playing; on run it fetches error info 2
 * and passes it to the callback's onPauseError.
 */
package app.player.control2;

import gaia.error.ErrorInfo;
import app.window.error.WindowErrorMessages;

class PauseErrorTwoNotifier implements Runnable {
        final PauseController controller;

        PauseErrorTwoNotifier(PauseController controller) {
            this.controller=controller;
        }

        @Override
        public void run() {
            ErrorInfo error = WindowErrorMessages.getInstance().getErrorInfo(2);
            controller.player.getParamFactory().onPauseError(error);
        }
    }
