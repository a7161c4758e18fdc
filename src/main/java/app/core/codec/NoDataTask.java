package app.core.codec;

import app.log.Logger;

/**
 * Runs when no stream data arrived; logs it and reconnects the owner.
 */
class NoDataTask implements Runnable {
    NoDataTask(OblatixLiveController player) {
        this.owner = player;
    }

    public void run() {

        Logger.error("LiveViewPCEZVIZ", "receive no stream data");
        owner.reconnect();
    }

    final OblatixLiveController owner;
}
