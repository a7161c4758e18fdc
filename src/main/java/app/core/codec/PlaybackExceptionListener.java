/*
 * Turns an SDK exception event into the end of playback. When the owner is playing, not paused and
 * not at end of file, and the event's port or handle matches the owner's, it runs StopRunnable on
 * a new thread.
 */
package app.core.codec;

import app.core.codec.BasePlayer.PlayState;
import app.hcnet.errors.HcNetEventHub;
import app.log.Logger;

class PlaybackExceptionListener implements HcNetEventHub.EventListener {
    final PlaybackPlayer owner;

    PlaybackExceptionListener(PlaybackPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int port, int handle) {
        if (!this.owner.endOfFile) {
            if (!this.owner.paused) {
                if (this.owner.playState == PlayState.PLAY) {
                    if (this.owner.playPort == port || this.owner.portHandle == handle) {
                        Logger.info("PlayBackPC4500", "playback exception");
                        // Set before the thread starts, so repeated events for the same playback
                        // are ignored.
                        this.owner.endOfFile = true;
                        Thread stopThread = new Thread(new StopRunnable(this));
                        stopThread.start();
                    }
                }
            }
        }
    }
}
