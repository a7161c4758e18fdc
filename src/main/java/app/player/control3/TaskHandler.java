/*
 * A Handler bound to the given Looper that runs each message's attached Runnable on that looper's
 * thread; messages without one are ignored.
 */
package app.player.control3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TaskHandler extends Handler {
    final PlayController owner;

    TaskHandler(PlayController owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null message, or one that carries only a what code and no callback, does nothing.
        if (msg != null && msg.getCallback() != null) {
            msg.getCallback().run();
        }
    }
}
