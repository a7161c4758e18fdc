/*
 * Reports WindowErrorMessages entry 3 through onError when PauseCommand finds the player status is
 * not PAUSE.
 */
package player.command.resume;

import app.window.error.WindowErrorMessages;
import gaia.error.ErrorInfo;

class PauseFailTask implements Runnable {
	final PauseCommand command;

	PauseFailTask(PauseCommand command) {
		this.command = command;
	}

	@Override
	public void run() {
		ErrorInfo error = WindowErrorMessages.getInstance().getErrorInfo(3);
		command.player.getParamFactory().onError(error);
	}
}
