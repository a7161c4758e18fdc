/*
 * Holds live-preview view data with a time range, start and end times and a timeSet flag; the
 * protected constructor passes a null holder, status and position, and the time getters return
 * fresh Calendar copies.
 */
package player.view;

import java.util.Calendar;

import app.player.param.TimeRange;

public class PlaybackWindow extends LivePreview {

    private TimeRange timeRange = null;
    private Calendar startTime  = null;
    private Calendar endTime    = null;
    private boolean timeSet     = false;

    public TimeRange getTimeRange() {
        return timeRange;
    }

    public Calendar getStartTime() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startTime.getTimeInMillis());
        return c;
    }

    public Calendar getEndTime() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(endTime.getTimeInMillis());
        return c;
    }

    public boolean isTimeSet() {
        return timeSet;
    }

    protected PlaybackWindow() {
        super(null, null, null);
    }
}
