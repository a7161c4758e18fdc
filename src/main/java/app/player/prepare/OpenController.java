package app.player.prepare;

import app.player.control3.PlayController;
import player.command.base.BaseCommand;
import player.command.base.PlayerStates.DecoderState;

public class OpenController extends BaseCommand<PlayController>{

	public OpenController(PlayController player) {
		super(player);
	}

	@Override
	protected void dispatch() {
		DecoderState context = player.getChannelState();
		// Only an OPEN channel proceeds to stopRecord; any other state, null included, reports an
		// open error.
		if(context == DecoderState.OPEN){
			player.stopRecord();
		}else{
			handler.post(new OpenFailNotifier(this));
		}
		
	}

}
