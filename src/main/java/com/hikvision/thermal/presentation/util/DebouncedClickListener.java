/*
 * Drops clicks on a view that come within the interval (222 ms by default) after that view's
 * previous click, and forwards the rest to onDebouncedClick. Click times are kept per view in a
 * weak map.
 */
package com.hikvision.thermal.presentation.util;

import android.os.SystemClock;
import android.view.View;

import app.log.Logger;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private final long intervalMillis;
    private Map<View, Long> lastClickTimes;

    public DebouncedClickListener() {
        this(222L);
    }

    public DebouncedClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        this.lastClickTimes = new WeakHashMap<>();
    }

    @Override
    public void onClick(View clickedView) {
        Long prevClickTime = this.lastClickTimes.get(clickedView);
        long currentTimeMillis = SystemClock.uptimeMillis();
        Logger.log("CurrentTime", "" + currentTimeMillis);
        // The time is stored before the check, so even dropped clicks restart the window. With 222
        // ms, clicks at 0, 200 and 400 ms fire only the first.
        this.lastClickTimes.put(clickedView, currentTimeMillis);
        if (prevClickTime == null || currentTimeMillis - prevClickTime > this.intervalMillis) {
            this.onDebouncedClick(clickedView);
        }

    }

    public abstract void onDebouncedClick(View view);
}
