/*
 * Command that calls startPlayback when the player is playing or at play end and its channel state
 * is not OPEN; any other case posts an open error.
 */
package app.player.prepare;

import app.player.control3.PlayController;
import player.command.base.BaseCommand;
import player.command.base.PlayerStates.DecoderState;

public class PrepareController extends BaseCommand<PlayController>{

    public PrepareController(PlayController player) {
		super(player);
	}

	@Override
	protected void dispatch() {
		if(!player.isPlaying()&&!player.isPlayEnd()){
			handler.post(new PrepareFailTwoNotifier(this));
			return;
		}
		DecoderState context =  player.getChannelState();
		// A null channel state also counts as not OPEN and starts playback.
		if(context != DecoderState.OPEN){
			player.startPlayback();
		}else{
			handler.post(new PrepareFailThreeNotifier(this));
		}
		
	}

}
