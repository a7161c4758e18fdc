/*
 * Fixes a tag, the owner's simple class name, when the logger is built, and forwards each message
 * with it to the AppLog static method of the matching level.
 */
package app.log;

/**
 * A logger tagged with its owner's class name; every line goes through AppLog.
 */
public final class AugustusLog {

    private final String tag;

    private AugustusLog(Object owner) {
        this.tag = owner.getClass().getSimpleName();
    }

    public static AugustusLog getLogger(Object owner) {
        return new AugustusLog(owner);
    }

    /**
     * with, from and of all return getLogger(owner). Each call builds a new logger, and nothing is
     * cached.
     */
    public static AugustusLog with(Object owner) {
        return getLogger(owner);
    }

    public static AugustusLog from(Object owner) {
        return getLogger(owner);
    }

    public static AugustusLog of(Object owner) {
        return getLogger(owner);
    }

    public void debug(String msg) {
        AppLog.debug(tag, msg);
    }

    /**
     * Same as debug.
     */
    public void log(String msg) {
        AppLog.debug(tag, msg);
    }

    public void info(String msg) {
        AppLog.info(tag, msg);
    }

    public void warn(String msg) {
        AppLog.warn(tag, msg);
    }

    public void error(String msg) {
        AppLog.error(tag, msg);
    }
}
