/*
 * Base for player commands that run on a shared thread pool and report back through a main-thread
 * Handler. A command enters through enqueue, which runs it at once when the player's queue is
 * empty and otherwise keeps only the first entry plus this newest one. run holds the player lock
 * for dispatch, then clears the queue and starts the last waiting command, dropping any others.
 */
package player.command.base;

import android.os.Handler;
import android.os.Looper;

import app.log.AppLog;
import app.player.control3.PlayController;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * play command base class
 */
public abstract class BaseCommand<T extends PlayController> implements Runnable, QueuedCommand,PlayerStates {
	/**
	 * Five core threads and a 1024-slot queue; extra threads, up to 200, start only once the queue
	 * is full, and past that AbortPolicy makes execute throw.
	 */
	private final static ExecutorService executor =
			new ThreadPoolExecutor(5, 200,
					0L, TimeUnit.MILLISECONDS,
					new LinkedBlockingQueue<Runnable>(1024),
					new CommandRejectionHandler(),
					new ThreadPoolExecutor.AbortPolicy());
	private final static String ERROR_LOG  = "mOtherCommandLinkedList.size: ";
	public final T player;
	private final String name ;
	/**
	 * Built on the main looper, so every posted task, and with it every factory callback, runs on
	 * the main thread.
	 */
	protected final Handler handler = new Handler(Looper.getMainLooper());
	//command running queue
	protected LinkedList<QueuedCommand> queue;

	public BaseCommand(T player){
		this.player = player;
		this.queue = player.getPlayQueue();
		this.name = player.getSessionId().toString();
	}

	private void execute(Runnable command){
		if(command == null) return ;
		executor.execute(command);
	}

	protected abstract void dispatch();

	@Override
	public void run() {
		synchronized (player){
			dispatch();
			synchronized (queue){
				QueuedCommand command = null;
				// only get the last command
				if (queue.size() > 1) {
					command = queue.getLast();
				}
				queue.clear();
				// The queue was just cleared, so this enqueue sees it empty and executes the
				// command right away.
				if (command != null) {
					command.enqueue();
				}
			}
		}
	}

	@Override
	public boolean enqueue() {
		synchronized (queue){
			//only the first and the current Command can be reserved
			if(queue.size()>0){
				QueuedCommand first = queue.getFirst();
				queue.clear();
				queue.add(first);
			}else {
				execute(this);
			}
			queue.add(this);
			AppLog.getLogger(this).info(ERROR_LOG + queue.size());
			return true;
		}
	}
}
