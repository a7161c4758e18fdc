package app.core.codec;

import app.log.TaskPoller;

class ProgressListener implements TaskPoller.PollTask {
    final PlaybackPlayer owner;

    ProgressListener(PlaybackPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void tick() {
        // While progress is suspended nothing runs. When paused, the tick count is skipped but
        // progress is still reported.
        if (!this.owner.progressSuspended) {
            if (!this.owner.paused) {
                this.owner.onTranspondTimerTick();
            }

            long time = this.owner.timestamp();
            Player2.ProgressListener listener = this.owner.playbackListener;
            if (listener != null) {
                listener.onProgress(time);
            }

        }
    }
}
