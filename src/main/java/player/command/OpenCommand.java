/*
 * Builds play parameters when the player is playing, then posts the outcome to the main thread as
 * an OpenSuccessTask, OpenFailTask or OpenErrorTask.
 */
package player.command;

import app.player.control3.PlayController;
import app.player.param.PlayConfig;
import gaia.error.ErrorInfo;
import player.command.base.BaseCommand;

public class OpenCommand extends BaseCommand {

	public OpenCommand(PlayController player) {
		super(player);
	}

	@Override
	protected void dispatch() {
		if(player.isPlaying()){
			PlayConfig frame = player.createPlayParam();
			// A null PlayConfig counts as failure and is reported with the player's last error.
			if(frame != null) handler.post(new OpenSuccessTask(this,frame));
			else {
				ErrorInfo error = player.getLastError();
				handler.post(new OpenFailTask(this,error));
			}
		}else {
			handler.post(new OpenErrorTask(this));
		}
	}
}
