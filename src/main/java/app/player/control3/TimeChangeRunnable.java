/*
 * On the main handler, turns the posted milliseconds into a Calendar and stores it as the calendar
 * of the session's time range.
 */
package app.player.control3;

import java.util.Calendar;

class TimeChangeRunnable implements Runnable {

    final TimeChangeCallback callback;
    final long time;

    TimeChangeRunnable(TimeChangeCallback callback, long time) {
        this.callback = callback;
        this.time = time;
    }

    @Override
    public void run() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(this.time);
        this.callback.owner.getParamsProvider().getTimeRange().setCalendar(cal);
    }
}
