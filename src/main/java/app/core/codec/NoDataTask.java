package app.core.codec;

import app.log.Logger;

/**
 * Runs when no stream data arrived; logs it and calls the owner's stream-source check.
 */
class NoDataTask implements Runnable {
    NoDataTask(OblatixLiveController player) {
        this.owner = player;
    }

    public void run() {

        Logger.error("LiveViewPCEZVIZ", "receive no stream data");
        owner.isStreamSource();
    }

    final OblatixLiveController owner;
}
