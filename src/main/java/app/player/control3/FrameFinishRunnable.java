/*
 * Posted to a handler; it hands its error info to paramsProvider.onOpenError when run, as
 * FrameStopRunnable also does.
 */
package app.player.control3;

import gaia.error.ErrorInfo;

class FrameFinishRunnable implements Runnable {
    final PlayController owner;
    final ErrorInfo frame;

    FrameFinishRunnable(PlayController owner, ErrorInfo frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        owner.paramsProvider.onOpenError(frame);
    }
}
