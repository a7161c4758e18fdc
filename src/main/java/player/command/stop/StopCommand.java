package player.command.stop;

import app.player.control3.PlayController;
import player.command.base.BaseCommand;

/**
 * Valid only while playing or at play end.
 */
public class StopCommand extends BaseCommand {

	public StopCommand(PlayController player) {
		super(player);
	}

	@Override
	protected void dispatch() {
		if(!player.isPlaying() && !player.isPlayEnd()){
			handler.post(new StopErrorTask(this));
		}else {
			// Sound already open is reported with code 3; otherwise the sound is opened.
			if(player.getOpenState() == StreamState.OPEN){
				handler.post(new StopNotifyTask(this));
			}else{
				player.openSound();
			}
		}
	}
}
