/*
 * Posted to a handler to deliver the captured error info to paramsProvider.onFinishError when the
 * handler runs it.
 */
package app.player.control3;

import gaia.error.ErrorInfo;

class SegmentEndRunnable implements Runnable {
    final PlayController owner;
    final ErrorInfo frame;

    SegmentEndRunnable(PlayController owner, ErrorInfo frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        owner.paramsProvider.onFinishError(frame);
    }
}
