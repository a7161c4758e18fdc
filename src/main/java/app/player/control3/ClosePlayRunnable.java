package app.player.control3;

/**
 * Posted to the main handler from ReplayPlayer.getContext, so the replay-end callback runs on that
 * handler's thread.
 */
class ClosePlayRunnable implements Runnable {

    final ReplayPlayer owner;

    ClosePlayRunnable(ReplayPlayer owner) {
        this.owner = owner;
    }

    /**
     * When an object implementing interface <code>Runnable</code> is used to create a thread, starting the thread causes the object's
     * <code>run</code> method to be called in that separately executing thread.
     * <p>
     * The general contract of the method <code>run</code> is that it may take any action whatsoever.
     *
     * @see Thread#run()
     */
    @Override
    public void run() {
        // owner.player is the ReplayCallback given to ReplayPlayer.
        this.owner.player.onReplayEnd();
    }
}
