/*
 * Runnable posted by OpenController when the channel state is not OPEN; on run it fetches error
 * info 3 and reports it through onOpenError.
 */
package app.player.prepare;

import gaia.error.ErrorInfo;
import app.window.error.WindowErrorMessages;

class OpenFailNotifier implements Runnable {
        final OpenController controller;

        OpenFailNotifier(OpenController controller) {
            this.controller=controller;
        }

        @Override
        public void run() {
            ErrorInfo error = WindowErrorMessages.getInstance().getErrorInfo(3);
            controller.player.getParamFactory().onOpenError(error);
        }
    }
