/*
 * Drops repeat clicks on the same view that arrive sooner than intervalMillis after that view's
 * last accepted click, passing every other click to onThrottledClick.
 */
package hik.service.yyrj.thermalalbum.util;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import app.log.Logger;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public ThrottledClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        lastClickTimes = new WeakHashMap<>();
    }

    private final long intervalMillis;
    /**
     * Weak keys mean the map does not keep a view alive; each view keeps its own time window.
     */
    private Map<View, Long> lastClickTimes;

    public abstract void onThrottledClick(View v);

    @Override
    public void onClick(View v) {
        // 获取最后一次点击的时间值
        Long lastClick = lastClickTimes.get(v);

        // 获取系统启动后经过的毫秒数
        final long currentTime = SystemClock.uptimeMillis();

        // Logs the uptime of every click, including the ones that are then dropped.
        Logger.log("CurrentTime", "" + currentTime);

        // 判断点击时间间隔是不是有效的
        if (lastClick == null) {
            // 设置最后一次点击时间为当前时间
            lastClickTimes.put(v, currentTime);
            onThrottledClick(v);
        } else {
            // Dropped clicks leave the stored time unchanged, so the window counts from the last
            // accepted click: with interval 500, clicks at 1000, 1300 and 1500 let 1000 and 1500
            // through.
            if (currentTime - lastClick >= intervalMillis) {
                lastClickTimes.put(v, currentTime);
                onThrottledClick(v);
            }
        }
    }
}
