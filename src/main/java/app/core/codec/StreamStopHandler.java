package app.core.codec;

/**
 * On a TimerThread tick, re-runs the owner's callback initialisation.
 */
class StreamStopHandler implements TimerThread.TimerListener {
    StreamStopHandler(OblatixLiveController player) {
        this.owner = player;
    }

    public void onTick() {
        owner.initCallbacks();
    }

    final OblatixLiveController owner;
}
