package app.core.media.player.codec;

import org.MediaPlayer.PlayM4.Player;

import app.core.codec.PlaybackPlayer;
import player.view.PlayerViewBase;

/**
 * The player of a playback window (player.view.PlaybackWindow): the decode side of PlaybackPlayer,
 * paused and resumed on its port.
 */
public class WindowPlayer extends PlaybackPlayer {
    public WindowPlayer(PlayerViewBase src) {
        super(src);
    }

    @Override
    public boolean pause() {
        // playPort -1 means no port is open. Then this returns false without calling Player.
        return -1 != playPort && Player.getInstance().pause(playPort, 1);
    }

    @Override
    public boolean resume() {
        // Resume is the same pause call with flag 0 instead of 1.
        return -1 != playPort && Player.getInstance().pause(playPort, 0);
    }
}
