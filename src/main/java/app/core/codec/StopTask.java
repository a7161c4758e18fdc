/*
 * Runs on its own thread from stopAtEndOfFile: it stops the controller, then tells renderListener
 * that playback ended if one is set.
 */
package app.core.codec;

class StopTask implements Runnable {
    final PlaybackController owner;

    StopTask(PlaybackController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.stop();
        if(null != this.owner.renderListener) {
            this.owner.renderListener.onEnd();
        }
    }
}
