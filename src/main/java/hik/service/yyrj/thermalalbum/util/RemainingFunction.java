package hik.service.yyrj.thermalalbum.util;

import io.reactivex.functions.Function;

/**
 * Records the elapsed ticks and maps them to the remaining count, minus the paused duration
 */
class RemainingFunction implements Function<Long, Long> {
    /**
     * Maps ticks of a resumed run to remaining seconds.
     */
    RemainingFunction(final CountdownTimer timer) {
        this.timer = timer;
    }

    final CountdownTimer timer;

    @Override
    public Long apply(Long aLong) {
        timer.lastTickTime = aLong;
        // With duration 60 and 20 already elapsed, tick 0 gives 40 and tick 40 gives 0.
        return timer.durationSeconds-aLong-timer.pausedDuration;
    }
}
