/*
 * Posted by RecordTask.pause when the component refuses to pause; passes the captured error info
 * to the live callback's onPauseError.
 */
package app.player.control3;

import gaia.error.ErrorInfo;

class DeferredPauseRunnable implements Runnable {
    final RecordTask owner;
    final ErrorInfo frame;

    DeferredPauseRunnable(RecordTask owner, ErrorInfo frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        this.owner.controller.onPauseError(frame);
    }
}
