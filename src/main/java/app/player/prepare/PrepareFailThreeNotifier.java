/*
 * Runnable posted by PrepareController when the channel is already OPEN; on run it fetches error
 * info 3 and passes it to the callback's onOpenError.
 */
package app.player.prepare;

import gaia.error.ErrorInfo;
import app.window.error.WindowErrorMessages;

class PrepareFailThreeNotifier implements Runnable {
        final PrepareController controller;

        PrepareFailThreeNotifier(PrepareController controller) {
            this.controller=controller;
        }

        @Override
        public void run() {
            ErrorInfo error=WindowErrorMessages.getInstance().getErrorInfo(3);
            controller.player.getParamFactory().onOpenError(error);
        }
    }
