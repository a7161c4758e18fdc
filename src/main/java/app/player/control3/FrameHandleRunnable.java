/*
 * Posted to a handler to deliver the captured error info to paramsProvider.onStartError once the
 * handler runs it.
 */
package app.player.control3;

import gaia.error.ErrorInfo;

class FrameHandleRunnable implements Runnable {
    final PlayController owner;
    final ErrorInfo frame;

    FrameHandleRunnable(PlayController owner, ErrorInfo frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        owner.paramsProvider.onStartError(frame);
    }
}
