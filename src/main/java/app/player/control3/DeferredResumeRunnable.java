/*
 * Posted by RecordTask.resume when the component refuses to resume; passes the captured error info
 * to the live callback's onResumeError.
 */
package app.player.control3;

import gaia.error.ErrorInfo;

class DeferredResumeRunnable implements Runnable {
    final RecordTask owner;
    final ErrorInfo frame;

    DeferredResumeRunnable(RecordTask owner, ErrorInfo frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        this.owner.controller.onResumeError(frame);
    }
}
