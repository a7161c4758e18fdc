/*
 * Reports WindowErrorMessages entry 3 to onResumeError on the main thread when ResumeCommand finds
 * the player status is not RESUME.
 */
package player.command.resume;

import app.window.error.WindowErrorMessages;
import gaia.error.ErrorInfo;

class ResumeFailTask implements Runnable {
	final ResumeCommand command;
	ResumeFailTask(ResumeCommand command) {
		this.command = command;
	}
	@Override
	public void run() {
		ErrorInfo error = WindowErrorMessages.getInstance().getErrorInfo(3);
		command.player.getParamFactory().onResumeError(error);
	}
}
