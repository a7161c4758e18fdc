package app.core.codec;

/**
 * Forwards every poll tick to the owner's onTranspondTimerTick counter.
 */
class StopTimerListener implements PollTimer.Tickable {
    final PlaybackController owner;

    StopTimerListener(PlaybackController owner) {
        this.owner = owner;
    }

    @Override
    public void tick() {
        this.owner.onTranspondTimerTick();
    }
}
