/*
 * Error handler for the start stream that forwards the throwable to the timer's onError when set,
 * leaving timer state unchanged.
 */
package hik.service.yyrj.thermalalbum.util;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
    ErrorConsumer(final CountdownTimer timer) {
        this.timer = timer;
    }

    final CountdownTimer timer;

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (timer.onError != null) {
            timer.onError.accept(throwable);
        }
    }
}
