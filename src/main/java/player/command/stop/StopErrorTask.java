/*
 * Reports WindowErrorMessages entry 2 through onError on the main thread when StopCommand finds
 * the player neither playing nor ended.
 */
package player.command.stop;

import app.window.error.WindowErrorMessages;
import gaia.error.ErrorInfo;

class StopErrorTask implements Runnable {
	final StopCommand command;

	StopErrorTask(StopCommand command) {
		this.command = command;
	}

	@Override
	public void run() {
		ErrorInfo error = WindowErrorMessages.getInstance().getErrorInfo(2);
		command.player.getParamFactory().onError(error);
	}
}
