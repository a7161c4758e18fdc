/*
 * Extends the base player contract with file-style playback: seeking by timestamp, pausing and
 * resuming, position and duration queries, and status or stream listener registration.
 */
package app.player.view;

import app.player.control.PlayerStatusListener;
import app.player.session.LivePlaySession;

public interface FilePlayer extends PlayerController {

    void seekTo(long timeStamp);

    void setPlayCallback(PlayerStatusListener playerStatusListener);

    void setStreamListener(LivePlaySession livePlaySession);

    void resumePlay();

    long getCurrentPosition();

    long getDuration();

    boolean isSeekable();

    void pause();
}
