/*
 * Groups the callbacks a recorder uses for save paths and low space, countdown ticks, and space
 * events.
 */
package app.stream.saver;

public interface RecordCallbacks {
    interface SaveCallback {
        String getSavePath();

        void onNoSpace();
    }

    interface RecordTimerListener {
        void onFinish();

        void onTick(int remaining);
    }

    interface SpaceListener {
    }
}
