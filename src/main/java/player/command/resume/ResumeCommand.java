/*
 * Pauses a player whose status is RESUME; a player that is neither playing nor ended, or not in
 * RESUME, gets an error task posted instead.
 */
package player.command.resume;

import app.player.control3.PlaybackController;
import player.command.base.BaseCommand;

public class ResumeCommand extends BaseCommand<PlaybackController> {

	public ResumeCommand(PlaybackController player) {
		super(player);
	}

	@Override
	protected void dispatch() {
		ResumeState state = player.getPlayStatus();
		//If not playing, report an error
		if(!player.isPlaying() && !player.isPlayEnd()){
			handler.post(new ResumeErrorTask(this));
		}else {
			// The result of pause is not checked, and no success task is posted.
			if(state == ResumeState.RESUME) player.pause();
			else handler.post(new ResumeFailTask(this));
		}
	}
}
