/*
 * Passes each value of the resume stream, which already has pausedDuration subtracted, to onNext
 * on the main thread; skipped when onNext is null.
 */
package hik.service.yyrj.thermalalbum.util;

import io.reactivex.functions.Consumer;

/**
 * Delegate consumer of tick
 */
class TickConsumer implements Consumer<Long> {
    TickConsumer(final CountdownTimer timer) {
        this.timer = timer;
    }

    final CountdownTimer timer;

    @Override
    public void accept(Long aLong) throws Exception {
        if (timer.onNext != null) {
            timer.onNext.accept(aLong);
        }
    }
}
