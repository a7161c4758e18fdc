/*
 * Completion handler for the start stream: runs the timer's onComplete when one is set, leaving
 * pause and subscription state unchanged.
 */
package hik.service.yyrj.thermalalbum.util;

import io.reactivex.functions.Action;

class CompleteAction implements Action {
    CompleteAction(final CountdownTimer timer) {
        this.timer = timer;
    }

    final CountdownTimer timer;

    @Override
    public void run() throws Exception {
        if (timer.onComplete != null) {
            timer.onComplete.run();
        }
    }
}
