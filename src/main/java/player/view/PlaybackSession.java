/*
 * Holds playback view data with a start and end time; the getters return fresh Calendar copies, so
 * callers may change them without touching the session.
 */
package player.view;

import java.util.Calendar;

public class PlaybackSession extends PlaybackView {

    private Calendar startTime = null;
    private Calendar endTime   = null;

    public Calendar getEndTime() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(endTime.getTimeInMillis());
        return c;
    }

    public Calendar getStartTime() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startTime.getTimeInMillis());
        return c;
    }

    protected PlaybackSession() {
        super(null, null, null, null);
    }
}
