package app.core.codec;

/**
 * Per-tick hook from PollTimer that counts one transpond tick on the owner.
 */
class TickHandler implements PollTimer.Tickable {

    TickHandler(OblatixLiveController player) {
        this.owner = player;
    }

    public void tick() {
        owner.onTranspondTimerTick();
    }

    final OblatixLiveController owner;
}
