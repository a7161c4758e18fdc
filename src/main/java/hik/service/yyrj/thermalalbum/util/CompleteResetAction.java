/*
 * Completion handler for the resume stream: first resets the timer's pause state, then runs
 * onComplete if one is set.
 */
package hik.service.yyrj.thermalalbum.util;

import io.reactivex.functions.Action;

class CompleteResetAction implements Action {
    CompleteResetAction(final CountdownTimer timer) {
        this.timer = timer;
    }

    final CountdownTimer timer;

    @Override
    public void run() throws Exception {
        timer.reset();
        if (timer.onComplete != null) {
            timer.onComplete.run();
        }
    }
}
