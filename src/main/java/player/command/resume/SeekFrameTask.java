/*
 * Passes the player's last error, read after seekPlay returned false, to onSeekError on the main
 * thread.
 */
package player.command.resume;

import gaia.error.ErrorInfo;

class SeekFrameTask implements Runnable {
	final SeekCommand command;
	final ErrorInfo error;

	SeekFrameTask(SeekCommand command, ErrorInfo error) {
		this.command = command;
		this.error = error;
	}

	@Override
	public void run() {
		command.player.getParamFactory().onSeekError(error);
	}
}
