/*
 * Posted to a handler; it delivers its error info to paramsProvider.onOpenError, the same target
 * as FrameFinishRunnable.
 */
package app.player.control3;

import gaia.error.ErrorInfo;

class FrameStopRunnable implements Runnable {
    final PlayController owner;
    final ErrorInfo frame;

    FrameStopRunnable(PlayController owner, ErrorInfo frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        owner.paramsProvider.onOpenError(frame);
    }
}
