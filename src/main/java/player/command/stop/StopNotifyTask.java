/*
 * Reports WindowErrorMessages entry 3 through onError on the main thread, posted by StopCommand
 * when the stream state is already OPEN.
 */
package player.command.stop;

import app.window.error.WindowErrorMessages;
import gaia.error.ErrorInfo;

class StopNotifyTask implements Runnable {
	final StopCommand command;

	StopNotifyTask(StopCommand command) {
		this.command = command;
	}

	@Override
	public void run() {
		ErrorInfo error = WindowErrorMessages.getInstance().getErrorInfo(3);
		command.player.getParamFactory().onError(error);
	}
}
