/*
 * Calls closeAudio when the stream state is OPEN; otherwise posts a CloseTask that reports entry 2
 * on the main thread.
 */
package player.command.stop;

import app.player.control3.PlayController;
import player.command.base.BaseCommand;

public class CloseCommand extends BaseCommand {

	public CloseCommand(PlayController player) {
		super(player);
	}

	@Override
	protected void dispatch() {
		if(player.getOpenState() == StreamState.OPEN){
			player.closeAudio();
		}else {
			handler.post(new CloseTask(this));
		}
	}
}
