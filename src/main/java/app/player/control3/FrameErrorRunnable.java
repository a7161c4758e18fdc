/*
 * Posted to a handler to deliver the captured error info to paramsProvider.onCloseError, so the
 * report happens outside the failing call.
 */
package app.player.control3;

import gaia.error.ErrorInfo;

class FrameErrorRunnable implements Runnable {
    final PlayController owner;
    final ErrorInfo frame;

    FrameErrorRunnable(PlayController owner, ErrorInfo frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        owner.paramsProvider.onCloseError(frame);
    }
}
