/*
 * Command over a RecordTask that calls pause when the task is playing and its resume state is
 * RESUME; otherwise it posts a notifier carrying error 2 or 3.
 */
package app.player.control2;

import app.player.control3.RecordTask;
import player.command.base.BaseCommand;
import player.command.base.PlayerStates.ResumeState;

/**
 * 文件名: ResumeController
 * 功    能:暂停后恢复
 * <p/>
 */
public class ResumeController extends BaseCommand<RecordTask>{

	public ResumeController(RecordTask player) {
		super(player);
	}

 	@Override
	protected void dispatch() {
		ResumeState context = player.getResumeState();
		// The resume state read above is used only after this check confirms the task is playing.
		if(!player.isPlaying()){
			handler.post(new ErrorTwoNotifier(this));
			return;
		}
		if(context == ResumeState.RESUME){
			player.pause();
		}else {
			handler.post(new ErrorThreeNotifier(this));
		}
	}

}
