/*
 * Runs on the main looper to pass one password check's cancellation object to the player callback,
 * releasing the waiting thread's semaphore if the callback throws.
 */
package app.window.password;

import java.util.concurrent.Semaphore;

import app.log.AugustusLog;
import app.player.callback.PlayerCallback;

class CheckPasswordTask implements Runnable {

    final StreamPasswordChecker passwordChecker;
    final PlayerCallback callback;
    final Semaphore lock;
    final CancelableCheck cancellation;

    CheckPasswordTask(StreamPasswordChecker passwordChecker, PlayerCallback callback, Semaphore lock, CancelableCheck cancellation) {
        this.passwordChecker = passwordChecker;
        this.callback = callback;
        this.lock = lock;
        this.cancellation = cancellation;
    }

    @Override
    public void run() {
        AugustusLog.from(this).debug("onCheckStreamPassword 开启验证回调...");
        try {
            callback.onPasswordCheck(cancellation);
        } catch (Exception e) {
            e.printStackTrace();
            // Without this release, a callback that fails before cancelling or verifying would
            // leave checkStreamPassword blocked in acquire indefinitely.
            lock.release();
        }
    }
}
