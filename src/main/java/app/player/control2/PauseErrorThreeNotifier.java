/*
 * Runnable posted by PauseController when the task is playing but its resume state is not PAUSE;
 * on run it reports error info 3 through onPauseError.
 */
package app.player.control2;

import gaia.error.ErrorInfo;
import app.window.error.WindowErrorMessages;

class PauseErrorThreeNotifier implements Runnable {
        final PauseController controller;

        PauseErrorThreeNotifier(PauseController controller) {
            this.controller=controller;
        }

        @Override
        public void run() {
            ErrorInfo error= WindowErrorMessages.getInstance().getErrorInfo(3);
            controller.player.getParamFactory().onPauseError(error);
        }
    }
