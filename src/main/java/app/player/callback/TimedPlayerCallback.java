/*
 * Adds tick, play-time, buffering, recording and play-end notifications for players that track a
 * playback position.
 */
package app.player.callback;

import gaia.error.ErrorInfo;

public interface TimedPlayerCallback extends PlayerCallback {
    void onTick();

    void onTimeChanged(long playTime);//当前播放点

    void onBufferStart();

    void onBufferEnd();

    void onBufferError(ErrorInfo errorInfo);

    void onRecordError(ErrorInfo errorInfo);

    void onPlayEnd();

    void onPlayEndError(ErrorInfo errorInfo);
}
