/*
 * Starts playback of a PlayController as a queued command. enqueue marks the session unverified
 * with StreamPasswordChecker and sends this command as message 0 on the player's handler,
 * replacing any pending start. When run, it does nothing if the player is already PLAYING or
 * STARTING. Otherwise, under the player lock, it moves the state through STARTING to PLAYING or
 * START_FAIL, posting a notifier for each step. A failed replay of a sized item at height 1 gets
 * one retry at clear quality for a fixed set of error codes.
 */
package app.player.control2;

import android.os.Handler;
import android.os.Message;

import gaia.error.ErrorInfo;
import app.player.control3.PlayController;
import app.player.callback.PlayerCallback;
import app.player.callback.ReplayCallback;
import app.player.param.StreamParam;
import app.player.session.PlaySession;
import app.player.session.ReplaySession;
import app.player.session.SizedPlaybackItem;
import app.player.types.StreamQuality;
import app.window.password.StreamPasswordChecker;
import player.command.base.BaseCommand;
import player.command.base.PlayerStates.PlaybackState;

/**
 * 文件名: StartController
 * 功    能:开始播放()
 * <p/>
 */
public class StartController extends BaseCommand<PlayController>{
    /**
     * Handler used only by enqueue; notifiers are posted through the inherited handler field
     * instead.
     */
    private final Handler handler2=player.getHandler();

	public StartController(PlayController player) {
		super(player);
	}

	@Override
	public void run() {
		// The empty branch makes a start while already PLAYING or STARTING a no-op, so repeated
		// start requests don't restart the component.
		if(player.getPlayState() == PlaybackState.PLAYING
				||player.getPlayState()==PlaybackState.STARTING) {
		}else{
			dispatch();
		}
	}
	
	/**
	 * START_FAIL is recorded on the player before the post, so the state is already set when the
	 * callback hears of the failure.
	 */
	private void failStart(ErrorInfo error) {
		player.setPlayState(PlaybackState.START_FAIL);
		handler.post(new StartFailNotifier(this,error));
	}

	private void postRequestStar() {
		handler.post(new RequestStarNotifier(this));
	}
	
	private synchronized void activateSession() {
		PlayerCallback callback = player.getParamFactory();
		StreamPasswordChecker.getInstance().setVerified(callback,
				false);
	}
	
	private void startPlaying() {
		player.setPlayState(PlaybackState.PLAYING);
		player.onPrepared();
		handler.post(new PlayingStateNotifier(this));
	}
	
	 @Override
	 protected void dispatch() {
		 if(!player.isEnabled()) return;
		 postRequestStar();
		  synchronized(player.getLock()){
			  // Rechecked under the lock because enabled may change while waiting for it;
			  // REQUEST_STAR has already been posted by then, so the callback can see it with no
			  // later state.
			  if(!player.isEnabled()) return;
			  player.setPlayState(PlaybackState.STARTING);
			  handler.post(new StartingStateNotifier(this));
			  if(player.startPlayComponent()){
				  startPlaying();
			  }else{
					//start failed
					 ErrorInfo error = player.getLastError();
					 
					//for a replay, retry at clear level on these connection errors
					 PlaySession playSession = player.getParamsProvider();
					  if(playSession instanceof ReplaySession){
						  if(playSession.getItem() instanceof SizedPlaybackItem){
							  StreamParam params = playSession.getStreamParam();
							  // The retry applies only at stream height 1 with one of the six
							  // listed codes; for example, code 404 at height 1 switches to
							  // CLEAR_LEVEL and calls restart.
							  if(params.getHeight()==1){
								  int errCode = error.getCode();
								  if(23 == errCode
										  ||29 == errCode
										  ||404 == errCode
										  ||410 == errCode
										  ||416 == errCode
										  ||91 == errCode){
									  params.setStreamType(StreamQuality.CLEAR_LEVEL);
									  // After a successful restart, a ReplayCallback still
									  // receives the original error through onReplayError, then
									  // playback proceeds as a normal start.
									  if(player.restart()){
										    PlayerCallback callback = player.getParamFactory();
										    if(callback instanceof ReplayCallback){
										    	((ReplayCallback)callback).onReplayError(error);
										    }
										    startPlaying();
										    return;
									  }
								  }
							  }
						  }
					  }
					// Reached when the start failed and either no retry applied or restart
					// returned false.
					failStart(error);
			  }
		  }
	 }
	 
	 @Override
		public boolean enqueue() {
		   // Drops any queued message with what 0, so only the newest start request runs.
		   handler2.removeMessages(0);
		   Message message = Message.obtain(handler2, this);
		   message.what = 0;
		   // The session is marked unverified at enqueue time, before the command itself runs on
		   // the handler.
		   activateSession();
		   return handler2.sendMessage(message);
		}
}
