package player.command.base;

/**
 * the interface of qualified queue's element
 */
public interface QueuedCommand {
	/**
	 * enqueue a element
	 */
	boolean enqueue();
}
