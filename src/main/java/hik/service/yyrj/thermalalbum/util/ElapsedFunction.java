package hik.service.yyrj.thermalalbum.util;

import io.reactivex.functions.Function;

/**
 * Records the elapsed ticks and maps them to the remaining count
 */
class ElapsedFunction implements Function<Long, Long> {
    /**
     * Maps elapsed ticks to remaining seconds for the first run.
     */
    ElapsedFunction(final CountdownTimer timer) {
        this.timer = timer;
    }

    final CountdownTimer timer;

    @Override
    public Long apply(Long aLong) {
        timer.lastTickTime = aLong;
        // With durationSeconds 60, tick 0 gives 60 and tick 60 gives 0.
        return timer.durationSeconds-aLong;
    }
}
