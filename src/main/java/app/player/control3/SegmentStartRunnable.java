/*
 * Posted to a handler to pass the given PlayConfig to paramsProvider.onPlayConfig on that handler
 * rather than in the caller.
 */
package app.player.control3;

import app.player.param.PlayConfig;

class SegmentStartRunnable implements Runnable {
    final PlayController owner;
    final PlayConfig segment;

    SegmentStartRunnable(PlayController owner, PlayConfig segment) {
        this.owner = owner;
        this.segment = segment;
    }

    @Override
    public void run() {
        owner.paramsProvider.onPlayConfig(segment);
    }
}
