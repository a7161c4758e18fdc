package app.core.codec;

/**
 * On a TimerThread tick, counts one reconnect tick on the owner.
 */
class StreamStopHandler implements TimerThread.TimerListener {
    StreamStopHandler(OblatixLiveController player) {
        this.owner = player;
    }

    public void onTick() {
        owner.onReconnectTimerTick();
    }

    final OblatixLiveController owner;
}
