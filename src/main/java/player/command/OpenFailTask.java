/*
 * Passes the player's last error, captured after building play parameters returned null, to
 * onOpenError on the main thread.
 */
package player.command;

import gaia.error.ErrorInfo;

class OpenFailTask implements Runnable {
	final OpenCommand owner;
	final ErrorInfo error;
	OpenFailTask(OpenCommand owner, ErrorInfo error) {
		this.owner = owner;
		this.error = error;
	}
	@Override
	public void run() {
		owner.player.getParamFactory().onOpenError(this.error);
	}
}
