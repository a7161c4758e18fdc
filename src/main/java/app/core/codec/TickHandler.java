package app.core.codec;

/**
 * Per-tick hook from PollTimer that runs the owner's port check.
 */
class TickHandler implements PollTimer.Tickable {

    TickHandler(OblatixLiveController player) {
        this.owner = player;
    }

    public void tick() {
        owner.isPortUsable();
    }

    final OblatixLiveController owner;
}
