/*
 * Extends PlayerController with setters for a buffer listener and a replay session used in live
 * playback.
 */
package app.player.view;

import app.player.control.PlayerBufferListener;
import app.player.session.ReplaySession;

public interface LivePlayer extends PlayerController {

    void setLiveCallback(PlayerBufferListener stopLivePlaybackRunnable);

    void setLiveListener(ReplaySession playbackSession);
}
