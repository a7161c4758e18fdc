/*
 * Command over a RecordTask that calls resume only when the task is playing and its resume state
 * is PAUSE; otherwise it posts a pause-error notifier.
 */
package app.player.control2;

import app.player.control3.RecordTask;
import player.command.base.BaseCommand;
import player.command.base.PlayerStates.ResumeState;

/**
 * 文件名: PauseController
 * 功    能:录像暂停
 * <p/>
 */
public class PauseController extends BaseCommand<RecordTask>{

	public PauseController(RecordTask player) {
		super(player);
	}

	@Override
	protected void dispatch() {
		// Not playing is tested first, so error 2 takes precedence over the resume-state error 3.
		if(!player.isPlaying()){
			handler.post(new PauseErrorTwoNotifier(this));
			return;
		}
		ResumeState context = player.getResumeState();
		if(context == ResumeState.PAUSE){
			player.resume();
		}else {
			handler.post(new PauseErrorThreeNotifier(this));
		}
	}

}
