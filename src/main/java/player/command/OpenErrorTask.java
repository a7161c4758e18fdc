/*
 * Reports WindowErrorMessages entry 2 to onOpenError on the main thread, posted by OpenCommand
 * when the player is not playing.
 */
package player.command;

import app.window.error.WindowErrorMessages;
import gaia.error.ErrorInfo;

class OpenErrorTask implements Runnable {
	final OpenCommand owner;
	OpenErrorTask(OpenCommand owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		ErrorInfo error = WindowErrorMessages.getInstance().getErrorInfo(2);
		owner.player.getParamFactory().onOpenError(error);
	}
}
