/*
 * Stops the owning player and then calls its end listener if set, all on the worker thread that
 * PlaybackExceptionListener starts.
 */
package app.core.codec;

class StopRunnable implements Runnable {
    final PlaybackExceptionListener listener;

    StopRunnable(PlaybackExceptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.owner.stop();
        Player2.EndListener endListener = this.listener.owner.renderListener;
        if (endListener != null) {
            endListener.onEnd();
        }
    }
}
