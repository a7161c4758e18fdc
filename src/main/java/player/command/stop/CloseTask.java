/*
 * Reports WindowErrorMessages entry 2 to onCloseError on the main thread when CloseCommand finds
 * the stream not OPEN.
 */
package player.command.stop;

import app.window.error.WindowErrorMessages;
import gaia.error.ErrorInfo;

class CloseTask implements Runnable {
	final CloseCommand command;
	CloseTask(CloseCommand command) {
		this.command = command;
	}
	@Override
	public void run() {
		ErrorInfo error = WindowErrorMessages.getInstance().getErrorInfo(2);
		command.player.getParamFactory().onCloseError(error);
	}
}
