package app.core.codec;

/**
 * On a TimerThread tick, re-runs the owner's callback initialisation.
 */
class StreamStopHandler implements TimerThread.TimerListener {
    StreamStopHandler(LiveStreamPlayer player) {
        this.owner = player;
    }

    public void onTick() {
        owner.initCallbacks();
    }

    final LiveStreamPlayer owner;
}
