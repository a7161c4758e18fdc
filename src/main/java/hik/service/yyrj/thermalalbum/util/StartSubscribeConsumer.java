/*
 * Runs when the start stream is subscribed and marks the timer as subscribed, which pause requires
 * before it acts.
 */
package hik.service.yyrj.thermalalbum.util;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class StartSubscribeConsumer implements Consumer<Disposable> {
    StartSubscribeConsumer(final CountdownTimer timer) {
        this.timer = timer;
    }

    final CountdownTimer timer ;

    @Override
    public void accept(Disposable disposable) {
        timer.subscribed = true;
    }
}
