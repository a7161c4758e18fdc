/*
 * Runs one shared thread that ticks record listeners about once a second. getInstance creates the
 * singleton lazily; addListener starts the thread when none is running, and removing the last
 * listener ends the loop and joins the thread. Each tick calls onTick on every listener while
 * holding the list lock, so a listener that adds or removes listeners from onTick changes the list
 * during iteration.
 */
package app.stream.saver;

import java.util.Iterator;
import java.util.LinkedList;

class RecordTimer implements Runnable {
    static RecordTimer instance = null;
    private Thread timerThread = null;
    /**
     * Ends the run loop; addListener clears it each time a new thread is started.
     */
    private boolean stopped = false;
    private LinkedList<RecordTimer.TimerListener> listeners = new LinkedList();

    public static synchronized RecordTimer getInstance() {
        if (instance == null) {
            instance = new RecordTimer();
        }

        return instance;
    }

    public synchronized void removeListener(RecordTimer.TimerListener listener) {
        synchronized(this.listeners) {
            this.listeners.remove(listener);
        }

        // Stopping waits in join for the current sleep and tick to finish, which can take about a
        // second.
        if (this.listeners.isEmpty()) {
            this.stopped = true;

            try {
                this.timerThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            this.timerThread = null;
        }

    }

    @Override
    public void run() {
        while(!this.stopped) {
            try {
                // Sleeps before ticking, so the first tick comes about a second after the thread
                // starts.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            synchronized(this.listeners) {
                Iterator iterator = this.listeners.iterator();

                while(iterator.hasNext()) {
                    RecordTimer.TimerListener listener = (RecordTimer.TimerListener)iterator.next();
                    listener.onTick();
                }
            }
        }

    }

    public synchronized void addListener(RecordTimer.TimerListener listener) {
        synchronized(this.listeners) {
            this.listeners.add(listener);
        }

        // The flag is reset before the new thread starts, so its loop does not exit at once.
        if (this.timerThread == null) {
            this.stopped = false;
            this.timerThread = new Thread(this);
            this.timerThread.start();
        }

    }

    public interface TimerListener {
        void onTick();
    }
}
