/*
 * Live-stream notifications added to PlayerCallback: end, frame, item and time-range changes, live
 * failure and stop outcomes.
 */
package app.player.callback;

import gaia.error.ErrorInfo;
import app.player.param.TimeRange;
import app.player.session.PlaybackItem;

/**
 * 管理实时视频的回调接口
 */
public interface LiveCallback extends PlayerCallback {
    void onLiveEnd();

    void onLiveFrame();

    void onItemChanged(PlaybackItem playbackItem, TimeRange timeRange);

    void onLiveFailed(ErrorInfo errorInfo);

    void onLiveStop();

    void onLiveStopError(ErrorInfo errorInfo);
}
