/*
 * Holds playback view data: the status is read as PlayerParams and the position as TaggedPosition,
 * plus stun info and a flag that starts true; PlaybackController reads all of these to build its
 * stream loader.
 */
package player.view;

import android.view.SurfaceHolder;

import player.view.param.PlayerParams;
import player.view.param.StunInfo;
import player.view.param.TaggedPosition;

/**
 * 该类用于提供回放的数据
 **/
public class PlaybackView extends PlayerViewBase {
    private StunInfo playerParams = null;
    private boolean flagEnabled = true;

    public PlaybackView(final SurfaceHolder holder,
                        final PlayerParams status,
                        final TaggedPosition position,
                        final StunInfo params) {

        super(holder, status, position);
        this.playerParams = params;
    }

    public TaggedPosition getPlaybackPosition() {
        return (TaggedPosition) super.getPosition();
    }

    /**
     * Returns the StunInfo given to the constructor, not a position.
     */
    public StunInfo getPlayerPosition() {
        return playerParams;
    }

    public boolean isFlagEnabled() {
        return flagEnabled;
    }

    @Override
    public PlayerParams getStatus() {
        return (PlayerParams)super.getStatus();
    }

    public PlayerParams getPlayerParams() {
        // Returns the same object as getStatus.
        return getStatus();
    }
}
