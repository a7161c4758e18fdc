/*
 * Counts down a fixed number of ticks on an RxJava interval, delivering each remaining value to
 * onNext on the Android main thread, with pause and resume. start subscribes through
 * ElapsedFunction, which stores the raw tick in lastTickTime and emits durationSeconds minus it.
 * pause disposes the stream and adds lastTickTime to pausedDuration. resumeFrom subscribes a
 * shorter stream whose RemainingFunction also subtracts pausedDuration. The package-private fields
 * are shared state read and written by those delegate classes, and the resume path resets all
 * state on completion or error while the start path does not.
 */
package hik.service.yyrj.thermalalbum.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Countdown timer supporting explicit pause and resume
 */
public final class CountdownTimer {
    /**
     * Disposes the current subscription; when paused it also resets, clearing pausedDuration and
     * lastTickTime, so a following resumeFrom returns early.
     */
    public void cancel() {
        if (disposable != null)
            disposable.dispose();
        if (running) {
            reset();
        }
    }

    private CountdownTimer(Builder builder) {
        durationSeconds = builder.durationSeconds;
        intervalSeconds = builder.intervalSeconds;
        initialDelay = builder.initialDelay;
        timeUnit = builder.timeUnit;
        onComplete = builder.onComplete;
        onNext = builder.onNext;
        onError = builder.onError;
    }

    final long durationSeconds;
    private final long intervalSeconds;
    private final long initialDelay;
    private final TimeUnit timeUnit;
    /**
     * Ticks already counted before pauses; pause adds lastTickTime to it, and resumeFrom may
     * replace it.
     */
    long pausedDuration = 0;
    final Action onComplete;
    final Consumer<Long> onNext;
    final Consumer<Throwable> onError;

    private Disposable disposable;
    // true while the timer is paused
    private boolean running = false;
    /**
     * Set true by StartSubscribeConsumer on the start path only; pause does nothing until then.
     */
    boolean subscribed = false;
    /**
     * Raw index of the latest interval tick, written by the map step on the computation scheduler.
     */
    long lastTickTime = 0L;

    public void reset() {
        running = false;
        pausedDuration = 0;
        lastTickTime = 0;
        subscribed = false;
    }

    public void pause() {
        // Ignores a second pause and any pause before start has subscribed.
        if (running || !subscribed)
            return;
        // cancel runs while running is still false, so it only disposes and does not reset.
        cancel();
        running = true;
        // Example with duration 60: pausing after tick 10 gives pausedDuration 10; resuming,
        // reaching tick 5 and pausing again gives 15.
        pausedDuration += lastTickTime;
    }

    public CountdownTimer restart() {
        cancel();
        return start();
    }

    public CountdownTimer start() {
        // Starting while paused goes through restart, whose cancel resets the pause state, so
        // counting begins again at durationSeconds.
        if (running) {
            return restart();
        }
        // With a live subscription start does nothing and just returns this.
        if (disposable == null || disposable.isDisposed()) {
            // take(duration + 1) emits ticks 0 to duration, so with 60 onNext receives 60 down to
            // 0, 61 values, the first at once since initialDelay defaults to 0.
            disposable = Observable.interval(initialDelay, intervalSeconds, timeUnit)
                    .subscribeOn(Schedulers.computation())
                    .take(durationSeconds + 1)
                    .map(new ElapsedFunction(this))
                    .doOnSubscribe(new StartSubscribeConsumer(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StartTickConsumer(this), new ErrorConsumer(this), new CompleteAction(this));
        }
        return this;
    }

    public void resumeFrom(int pausedDuration) {
        if (!running)
            return;
        // -1 keeps the accumulated pausedDuration; any other value replaces it, so resumeFrom(20)
        // with duration 60 takes 41 ticks and emits 40 down to 0.
        if (pausedDuration != -1) {
            this.pausedDuration = pausedDuration;
        }
        running = false;
        if (disposable == null || disposable.isDisposed()) {
            // After pausing at tick 10 with duration 60 this takes 51 ticks, 0 to 50, mapped to 50
            // down to 0; without doOnSubscribe, subscribed keeps its earlier value.
            disposable = Observable.interval(initialDelay, intervalSeconds, timeUnit)
                    .subscribeOn(Schedulers.computation())
                    .take(durationSeconds + 1 - this.pausedDuration)
                    .map(new RemainingFunction(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TickConsumer(this), new ErrorResetConsumer(this), new CompleteResetAction(this));
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public final static class Builder {
        /**
         * Builder has setters only for duration and onNext; the other fields keep these defaults
         * and onComplete and onError stay null, so the delegates null-check them.
         */
        private long durationSeconds = 60;
        private long intervalSeconds = 1;
        private long initialDelay = 0;
        private TimeUnit timeUnit = TimeUnit.SECONDS;
        private Action onComplete;
        private Consumer<Long> onNext;
        private Consumer<Throwable> onError;

        Builder() {
        }

        public Builder setDurationSeconds(int durationSeconds) {
            this.durationSeconds = durationSeconds;
            return this;
        }

        public Builder setOnNext(Consumer<Long> onNext) {
            this.onNext = onNext;
            return this;
        }

        public CountdownTimer build() {
            return new CountdownTimer(this);
        }
    }
}
