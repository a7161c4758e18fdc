/*
 * Error handler for the resume stream: reset clears the timer's pause and subscription state, then
 * the throwable goes to onError if one is set.
 */
package hik.service.yyrj.thermalalbum.util;

import io.reactivex.functions.Consumer;

class ErrorResetConsumer implements Consumer<Throwable> {
    ErrorResetConsumer(final CountdownTimer timer) {
        this.timer = timer;
    }

    final CountdownTimer timer;

    @Override
    public void accept(Throwable throwable) throws Exception {
        timer.reset();
        if (timer.onError != null) {
            timer.onError.accept(throwable);
        }
    }
}
