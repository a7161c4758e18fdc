/*
 * Reports WindowErrorMessages entry 2 through onError on the main thread when SeekCommand finds
 * the player neither playing nor ended.
 */
package player.command.resume;

import app.window.error.WindowErrorMessages;
import gaia.error.ErrorInfo;

class SeekErrorTask implements Runnable {
	final SeekCommand command;
	SeekErrorTask(SeekCommand command) {
		this.command = command;
	}
	@Override
	public void run() {
		ErrorInfo error = WindowErrorMessages.getInstance().getErrorInfo(2);
		command.player.getParamFactory().onError(error);
	}
}
