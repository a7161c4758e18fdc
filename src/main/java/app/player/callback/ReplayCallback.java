/*
 * Adds replay-end and replay-error notifications to PlayerCallback.
 */
package app.player.callback;

import gaia.error.ErrorInfo;

/**
 * 管理回放的回调接口
 */
public interface ReplayCallback extends PlayerCallback {
    void onReplayEnd();

    void onReplayError(ErrorInfo errorInfo);
}
