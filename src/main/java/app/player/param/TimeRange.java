/*
 * Declares a time range's operations: reset, copying from another range, an ErrorInfo getter and
 * Calendar get and set.
 */
package app.player.param;

import java.util.Calendar;

import gaia.error.ErrorInfo;

public class TimeRange
{
    public void reset()
    {
        throw null;
    }

    public void copyFrom( TimeRange timeRange )
    {
        throw null;
    }

    public ErrorInfo getFrame()
    {
        throw null;
    }

    public Calendar getCalendar()
    {
        throw null;
    }

    public void setCalendar( Calendar calendar )
    {
        throw null;
    }
}
