/*
 * Runnable posted by ResumeController when the task is not playing; on run it fetches error info 2
 * and reports it through the callback's onError.
 */
package app.player.control2;

import gaia.error.ErrorInfo;
import app.window.error.WindowErrorMessages;

class ErrorTwoNotifier implements Runnable {
        final ResumeController controller;

        ErrorTwoNotifier(ResumeController controller) {
            this.controller=controller;
        }

        @Override
        public void run() {
            ErrorInfo error = WindowErrorMessages.getInstance().getErrorInfo(2);
            controller.player.getParamFactory().onError(error);
        }
    }
