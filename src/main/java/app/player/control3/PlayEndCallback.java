/*
 * Forwards the codec player's error event to RecordTask's main handler as a PlayEndRunnable.
 */
package app.player.control3;

import app.core.codec.Player2;

class PlayEndCallback implements Player2.ErrorListener {
    final RecordTask owner;

    PlayEndCallback(RecordTask owner) {
        this.owner = owner;
    }

    @Override
    public void onError() {
        owner.mainHandler.post(new PlayEndRunnable(this));//启动器
    }
}
