/*
 * Resumes a paused player: when the status is PAUSE it calls resume and sets RESUME, otherwise it
 * reports an error; every outcome is posted to the main thread.
 */
package player.command.resume;

import app.player.control3.PlaybackController;
import gaia.error.ErrorInfo;
import player.command.base.BaseCommand;

public class PauseCommand extends BaseCommand<PlaybackController> {

	public PauseCommand(PlaybackController player) {
		super(player);
	}

	@Override
	protected void dispatch() {
		ResumeState state = player.getPlayStatus();
		//If not playing, report an error
		if(!player.isPlaying() && !player.isPlayEnd()){
			handler.post(new PauseErrorTask(this));
		}else {
			if(state == ResumeState.PAUSE) {
				if (player.resume()) {
					player.setPlayStatus(ResumeState.RESUME);
					handler.post(new PauseNotifyTask(this));
				} else {
					ErrorInfo error = player.getLastError();
					handler.post(new PauseFrameTask(this, error));
				}
			}else {
				// Status is not PAUSE, so nothing changes and entry 3 is reported.
				handler.post(new PauseFailTask(this));
			}
		}
	}
}
