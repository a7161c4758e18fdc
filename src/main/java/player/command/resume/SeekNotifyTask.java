/*
 * Calls onSeek on the main thread after seekPlay succeeds.
 */
package player.command.resume;

class SeekNotifyTask implements Runnable {
	final SeekCommand command;
	SeekNotifyTask(SeekCommand command) {
		this.command = command;
	}
	@Override
	public void run() {
		command.player.getParamFactory().onSeek();
	}
}
