/*
 * Runnable posted by ResumeController when the task is playing but not in the RESUME state; on run
 * it fetches error info 3 and reports it through the callback's onError.
 */
package app.player.control2;

import gaia.error.ErrorInfo;
import app.window.error.WindowErrorMessages;

class ErrorThreeNotifier implements Runnable {
        final ResumeController controller;

        ErrorThreeNotifier(ResumeController controller) {
            this.controller=controller;
        }

        @Override
        public void run() {
            ErrorInfo error = WindowErrorMessages.getInstance().getErrorInfo(3);
            controller.player.getParamFactory().onError(error);
        }
    }
