/*
 * Stops playback of a PlayController as a queued command. enqueue marks the session verified with
 * StreamPasswordChecker and sends this command as message 1, dropping any pending stop. When run,
 * it does nothing if the player is already STOPING or IDLE. Otherwise, under the player lock, it
 * moves through STOPING to IDLE, posting a notifier for each step, and releases the player unless
 * its params are null.
 */
package app.player.control2;

import android.os.Handler;
import android.os.Message;

import app.player.callback.PlayerCallback;
import app.player.control3.PlayController;
import app.window.password.StreamPasswordChecker;
import player.command.base.BaseCommand;
import player.command.base.PlayerStates.PlaybackState;

/**
 * 文件名: StopController
 * 功    能:停止播放
 * <p/>
 */
 public class StopController extends BaseCommand<PlayController>{
    private final Handler handler3=player.getHandler();
    public StopController(PlayController player) {
        super(player);
    }
    
	private synchronized void deactivateSession(){
     	PlayerCallback callback = player.getParamFactory();
     	StreamPasswordChecker.getInstance().setVerified(callback, true);
    }
    
    @Override
	public void run() {
		if(player.getPlayState() == PlaybackState.STOPING
				||player.getPlayState()==PlaybackState.IDLE) {
		}else{
			dispatch();
		}
	}
	
	private void postRequestStop() {
		handler.post(new RequestStopNotifier(this));
	}

	@Override
	public boolean enqueue() {
		handler3.removeMessages(1);
		Message message = Message.obtain(handler3, this);
		message.what = 1;
		deactivateSession();
		return handler3.sendMessage(message);
	}

	@Override
	protected void dispatch() {
        // This proceeds only while the player is not enabled, and the test is repeated under the
        // lock because the flag can change in between.
        if(player.isEnabled()) return;
        postRequestStop();
        synchronized(player.getLock()){
        	if(player.isEnabled()) return;
            player.setPlayState(PlaybackState.STOPING);
            handler.post(new StoppingStateNotifier(this));
            player.stopPlayback();
            player.setPlayState(PlaybackState.IDLE);
            handler.post(new IdleStateNotifier(this));
            if(!player.isParamNull()){
            	player.release();
            }
        }
		
	}
	
}
