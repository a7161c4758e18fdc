/*
 * Runnable posted by PrepareController when the player is neither playing nor at play end; on run
 * it reports error info 2 through onOpenError.
 */
package app.player.prepare;

import gaia.error.ErrorInfo;
import app.window.error.WindowErrorMessages;

class PrepareFailTwoNotifier implements Runnable {
        final PrepareController controller;

        PrepareFailTwoNotifier(PrepareController controller) {
            this.controller=controller;
        }

        @Override
        public void run() {
            ErrorInfo error = WindowErrorMessages.getInstance().getErrorInfo(2);
            controller.player.getParamFactory().onOpenError(error);
        }
    }
