/*
 * Calls tick on every registered PollTask from one background thread, about every 300 ms. addTask
 * starts that thread when none exists. Once the list is empty, removeTask sets the stop flag,
 * joins the thread and clears it, so a later addTask starts a fresh one.
 */
package app.log;

import java.util.LinkedList;

public class TaskPoller implements Runnable {
    private static TaskPoller instance;
    private Thread thread = null;
    private LinkedList<PollTask> tasks = new LinkedList<>();
    private boolean stopped = false;


    public static TaskPoller getInstance() {
        if (instance == null) {
            instance = new TaskPoller();
        }
        return instance;
    }


    public synchronized void removeTask(PollTask task) {
        synchronized (tasks) {
            if (tasks.contains(task)) {
                tasks.remove(task);
            }
        }

        if (tasks.isEmpty()) {
            stopped = true;
            try {
                if (this.thread != null) {
                    this.thread.join();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.thread = null;
        }

    }

    @Override
    public void run() {
        while (!stopped) {
            try {
                // Sleeps before each pass, so a new task first ticks about 300 ms after the thread
                // starts. A stop request is seen only after the sleep and the pass finish.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            synchronized (tasks) {
                for (PollTask task : tasks) {
                    task.tick();
                }
            }
        }
    }


    public synchronized void addTask(PollTask task) {
        synchronized (tasks) {
            tasks.add(task);
        }

        if (thread == null) {
            stopped = false;
            thread = new Thread(this);
            thread.start();
        }
    }


    public interface PollTask {
        void tick();
    }
}
