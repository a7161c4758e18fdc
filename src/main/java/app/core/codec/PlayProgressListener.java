/*
 * Reports playback progress on each poll tick, but only while the owner is in PLAY, not at end of
 * file and not suspended; it then stores the owner's timestamp in lastTimestamp and hands that
 * value to the playback listener if one is set.
 */
package app.core.codec;

import app.core.codec.BasePlayer.PlayState;
import app.log.TaskPoller;

class PlayProgressListener implements TaskPoller.PollTask {
    final PlaybackController owner;

    PlayProgressListener(PlaybackController owner) {
        this.owner = owner;
    }

    @Override
    public void tick() {
        if (PlayState.PLAY == this.owner.playState) {
            if (!this.owner.endOfFile) {
                if (!this.owner.progressSuspended) {
                    long time = this.owner.timestamp();
                    // -1 means no valid time is available yet
                    if (-1L == time) {
                        return;
                    }

                    // Stored before notifying, so the reported value and lastTimestamp always
                    // match.
                    this.owner.lastTimestamp = time;
                    Player2.ProgressListener listener = this.owner.playbackListener;
                    if (listener != null) {
                        PlaybackController controller = this.owner;
                        listener.onProgress(controller.lastTimestamp);
                    }

                }
            }
        }
    }
}
