/*
 * Ticks a shared list of listeners from one worker thread. addListener starts the worker when none
 * runs; the worker sleeps timeoutMs and then calls onTick on every listener. Removing the last
 * listener stops the worker and waits for it to end, and a later addListener starts a fresh
 * thread.
 */
package app.core.codec;

import java.util.ArrayList;
import java.util.Iterator;

class TimerThread implements Runnable {
    /**
     * Sleep in milliseconds between tick rounds; 1000 gives about one round per second.
     */
    public static int  timeoutMs = 1000;
    public static int maxListeners = 15;

    private Thread thread = null;
    private boolean stopped = false;
    private final ArrayList<TimerThread.TimerListener> listeners = new ArrayList<>();
    private static TimerThread instance;

    public interface TimerListener {
        void onTick();
    }

    public static synchronized TimerThread getInstance() {
        if(null == instance) {
            instance = new TimerThread();
        }

        return instance;
    }

    /**
     * Must not be called from onTick, because the worker would then join itself and never return.
     */
    public synchronized void removeListener(TimerThread.TimerListener listener) {
        synchronized (this.listeners) {
            if(listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }

        if(this.listeners.isEmpty() ) {
            stopped = true;

            if (this.thread != null) {
                try {
                    if(null != thread) {
                        this.thread.join();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                this.thread = null;
            }
        }
    }

    @Override
    public void run() {
        while(true) {
            while(!this.stopped) {
                try {
                    Thread.sleep(timeoutMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Ticks run while the list lock is held, so add and remove wait for a round to
                // finish.
                synchronized (this.listeners) {

                    Iterator<TimerThread.TimerListener> iterator = this.listeners.iterator();

                    while(iterator.hasNext()) {
                        TimerThread.TimerListener listener = iterator.next();
                        listener.onTick();
                    }
                }
            }

            // Reached once stopped is seen after a round; the outer loop never repeats.
            return;
        }
    }

    public synchronized void addListener(TimerThread.TimerListener listener) {
        synchronized(listeners) {
            // Duplicates are kept: a listener added twice ticks twice per round, and one
            // removeListener drops only one copy.
            listeners.add(listener);
        }

        if(this.thread == null) {
            this.stopped = false;
            this.thread = new Thread(this);
            this.thread.start();
        }

    }
}
