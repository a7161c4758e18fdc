/*
 * Posted to a handler; it hands its error info to paramsProvider.onCloseError, the same target
 * used by FrameErrorRunnable.
 */
package app.player.control3;

import gaia.error.ErrorInfo;

class FrameFailRunnable implements Runnable {
    final PlayController owner;
    final ErrorInfo frame;

    FrameFailRunnable(PlayController owner, ErrorInfo frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        owner.paramsProvider.onCloseError(frame);
    }
}
