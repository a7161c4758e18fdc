/*
 * Passes the codec player's end event straight to RecordTask.handlePlayException on the calling
 * thread.
 */
package app.player.control3;

import app.core.codec.Player2;

class StopCallback implements Player2.EndListener {
    final RecordTask owner;

    StopCallback(RecordTask owner) {
        this.owner = owner;
    }

    @Override
    public void onEnd() {
        this.owner.handlePlayException();
    }
}
