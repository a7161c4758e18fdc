/*
 * Forwards the player's last error, read after resume returned false, to onError on the main
 * thread.
 */
package player.command.resume;

import gaia.error.ErrorInfo;

class PauseFrameTask implements Runnable {
	final PauseCommand command;
	final ErrorInfo error;

	PauseFrameTask(PauseCommand command, ErrorInfo error) {
		this.command =command;
		this.error = error;
	}

	@Override
	public void run() {
		command.player.getParamFactory().onError(this.error);
	}
}
