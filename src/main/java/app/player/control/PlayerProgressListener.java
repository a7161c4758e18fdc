/*
 * Player callback that also reports progress: a start carrying an item and time range, duration
 * and position changes with errors, seek start and end, position updates and completion.
 */
package app.player.control;

import gaia.error.ErrorInfo;
import app.player.param.TimeRange;
import app.player.session.PlaybackItem;
import app.player.view.PlayWindowView;

/**播放进度回调接口
 */
public interface PlayerProgressListener<PROXY extends PlayWindowView> extends PlayerCallback<PROXY> {

    void onStart(PROXY proxy, PlaybackItem item, TimeRange range);

    void onDurationChanged(PROXY proxy, ErrorInfo error);

    void onPositionChanged(PROXY proxy, ErrorInfo error);

    void onSeekStart(PROXY proxy);

    void onSeekEnd(PROXY proxy);

    void onProgress(PROXY proxy, long position);

    void onComplete(PROXY proxy);

}
