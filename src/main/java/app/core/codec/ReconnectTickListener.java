/*
 * Forwards every TimerThread tick to the OblatixLiveController given at construction by calling
 * its onReconnectTimerTick once.
 */
package app.core.codec;

/**
 * On a TimerThread tick, counts one reconnect tick on the owner.
 */
class ReconnectTickListener implements TimerThread.TimerListener {
    ReconnectTickListener(OblatixLiveController player) {
        this.owner = player;
    }

    public void onTick() {
        owner.onReconnectTimerTick();
    }

    final OblatixLiveController owner;
}
