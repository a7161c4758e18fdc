package app.ui.ids;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Fires onThrottledClick at most once per delayMillis for each view. Only accepted clicks reset
 * the timer, so steady tapping still fires about once per interval.
 */
public abstract class ThrottledClickListener2 implements View.OnClickListener {

  private final long delayMillis;

  /**
   * Weak keys let clicked views be collected, so this map never keeps a view alive.
   */
  private Map<View, Long> lastClickTimes;

  public ThrottledClickListener2() {
    // Default interval is 222 ms.
    this(222);
  }

  /**
   * @param delayMillis min interval between 2 consecutive clicks in milliseconds.
   */
  public ThrottledClickListener2(long delayMillis) {
    this.delayMillis = delayMillis;
    this.lastClickTimes = new WeakHashMap<View, Long>();
  }

  @Override
  public void onClick(final View view) {

    final Long lastClickTime = lastClickTimes.get(view);
    // uptimeMillis is monotonic and ignores wall-clock changes, so the difference cannot go
    // negative.
    final long t2 = SystemClock.uptimeMillis();

    if (lastClickTime == null) {
       /* no previous relevant event (this view was not clicked), save time and perform click */
      lastClickTimes.put(view, t2);
      onThrottledClick(view);
    } else if (t2 - lastClickTime >= delayMillis) {
      lastClickTimes.put(view, t2);
      onThrottledClick(view);
    }
  }



  public abstract void onThrottledClick(View v);
}
