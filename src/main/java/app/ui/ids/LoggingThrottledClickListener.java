package app.ui.ids;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import app.log.Logger;

/**
 * Unlike ThrottledClickListener2, this records every click, including suppressed ones. Continuous
 * tapping faster than the interval therefore never fires after the first click.
 */
public abstract class LoggingThrottledClickListener implements View.OnClickListener {

  private final long intervalMillis;
  /**
   * Weak keys let clicked views be collected, so this map does not keep them alive.
   */
  private Map<View, Long> lastClickTimes;

  /**
   * Creates a new instance of the {@link android.view.View.OnClickListener} which performs the click action specific
   * for this listener only if the time between 2 consecutive clicks is greater than the provided interval.
   *
   * @param intervalMillis th min interval between 2 consecutive clicks in milliseconds to perform the click
   */
  public LoggingThrottledClickListener(final long intervalMillis) {
    this.intervalMillis = intervalMillis;
    this.lastClickTimes = new WeakHashMap<View, Long>();
  }

  @Override
  public void onClick(final View clickedView) {
    // This must be read before the put below overwrites it with the current time.
    final Long lastClickTime = this.lastClickTimes.get(clickedView);
    final long now = SystemClock.uptimeMillis();
    Logger.debug("CurrentTime", "" + now);

    // Storing the time before the check means each rejected click pushes the next allowed time
    // further out. With a 500 ms interval, taps at 0, 400 and 800 fire only at 0.
    this.lastClickTimes.put(clickedView, now);

    // Uses strict >, so a click exactly intervalMillis after the previous one is suppressed. The
    // first click on a view always fires.
    if (lastClickTime == null || now - lastClickTime > this.intervalMillis) {
      onThrottledClick(clickedView);
    }
  }

  /**
   * Action to be performed when this view is clicked and the interval between this click and the previous was greater
   * than the specified one in the constructor.
   *
   * @param clickedView the view that has been clicked
   */
  public abstract void onThrottledClick(View clickedView);
}
