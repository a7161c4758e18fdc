/*
 * Delivers the PlayConfig built by OpenCommand to the parameter factory's onPlayConfig on the main
 * thread, through the command's handler.
 */
package player.command;

import app.player.param.PlayConfig;

class OpenSuccessTask implements Runnable {
	final OpenCommand owner;
	final PlayConfig frame;
	OpenSuccessTask(OpenCommand owner, PlayConfig frame) {
		this.owner = owner;
		this.frame = frame;
	}
	@Override
	public void run() {
		owner.player.getParamFactory().onPlayConfig(this.frame);
	}
}
