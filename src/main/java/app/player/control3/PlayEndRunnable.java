package app.player.control3;

import player.command.base.PlayerStates;

/**
 * Posted to the main handler. It sets the state to PLAY_END before notifying, so the callback sees
 * the final state.
 */
class PlayEndRunnable implements Runnable {

    final PlayEndCallback callback;

    PlayEndRunnable(PlayEndCallback callback) {
        this.callback = callback;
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
        this.callback.owner.setPlayState(PlayerStates.PlaybackState.PLAY_END);
        // This reaches the RecordTask's LiveCallback through the PlayEndCallback's owner.
        this.callback.owner.getParamFactory().onLiveEnd();
    }
}
