/*
 * Posted by RecordTask.resume after a successful resume, so the live callback's onResume runs on
 * the handler.
 */
package app.player.control3;

class ResumeRunnable implements Runnable {
    final RecordTask owner;

    ResumeRunnable(RecordTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.controller.onResume();
    }
}
