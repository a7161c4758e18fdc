package player.command.base;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory of the shared command executor (BaseCommand passes it in the factory place).
 */
class CommandRejectionHandler implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        // Every thread gets the same name, so in a thread dump they differ only by id.
        return new Thread(r, "player-command");
    }
}
