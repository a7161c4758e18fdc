/*
 * Singleton background loop that wakes every SLEEP_MS milliseconds and calls tick() on each
 * registered Tickable while holding the listener list lock. removeListener ends the loop when the
 * last listener leaves, by setting stopped and joining the thread.
 */
package app.core.codec;

import java.util.ArrayList;

public class PollTimer implements Runnable {

    public static int SLEEP_MS = 1000;

    public static int IDLE_MS = 300;

    private static PollTimer instance = null;

    private final ArrayList<Tickable> listeners =
            new ArrayList<Tickable>();

    private Thread thread = null;

    private boolean stopped = false;

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public synchronized static PollTimer getInstance() {
        if (PollTimer.instance == null) {
            PollTimer.instance = new PollTimer();
        }
        return instance;
    }

    @Override
    public void run() {
        while (!stopped) {
            try {
                Thread.sleep(SLEEP_MS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            synchronized (listeners) {
                for (Tickable l : listeners) {
                    l.tick();
                }
            }
        }
    }

    /**
     * The join can block for up to one SLEEP_MS period plus any ticks in progress, because the
     * loop checks stopped only after it has slept and ticked.
     */
    public synchronized void removeListener(Tickable l) {
        synchronized (listeners) {
            if (listeners.contains(l)) {
                listeners.remove(l);
            }
        }
        if (listeners.isEmpty()) {
            this.stopped = true;
            try {
                if (null != thread) {
                    thread.join();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            thread = null;
        }
    }

    public interface Tickable {

        void tick();
    }
}
