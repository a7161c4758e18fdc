/*
 * Reports WindowErrorMessages entry 2 to onResumeError on the main thread when ResumeCommand finds
 * the player neither playing nor ended.
 */
package player.command.resume;

import app.window.error.WindowErrorMessages;
import gaia.error.ErrorInfo;

class ResumeErrorTask implements Runnable {
	final ResumeCommand command;
	ResumeErrorTask(ResumeCommand command) {
		this.command = command;
	}
	@Override
	public void run() {
		ErrorInfo error = WindowErrorMessages.getInstance().getErrorInfo(2);
		command.player.getParamFactory().onResumeError(error);
	}
}
