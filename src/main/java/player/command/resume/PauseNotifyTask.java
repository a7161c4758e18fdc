/*
 * Signals onPause on the main thread after PauseCommand has resumed the player.
 */
package player.command.resume;

class PauseNotifyTask implements Runnable {
	final PauseCommand command;

	PauseNotifyTask(PauseCommand command) {
		this.command =command;
	}

	@Override
	public void run() {
		command.player.getParamFactory().onPause();
	}
}
