/*
 * Forwards each remaining-tick value of the start stream, already delivered on the main thread, to
 * the timer's onNext; does nothing when onNext is null.
 */
package hik.service.yyrj.thermalalbum.util;

import io.reactivex.functions.Consumer;

/**
 * Delegate consumer of tick on start
 */
class StartTickConsumer implements Consumer<Long> {
    StartTickConsumer( final CountdownTimer timer) {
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
