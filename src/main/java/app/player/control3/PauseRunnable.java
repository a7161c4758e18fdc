/*
 * Posted by RecordTask.pause after a successful pause, so the live callback's onPause runs on the
 * handler.
 */
package app.player.control3;

class PauseRunnable implements Runnable {
    final RecordTask owner;

    PauseRunnable(RecordTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.controller.onPause();
    }
}
