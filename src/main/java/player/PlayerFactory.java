/*
 * Picks a player implementation from the runtime type of the view data: LiveView, PlaybackWindow,
 * DeviceView, PlaybackPreview and PlaybackSession each map to their own player class.
 */
package player;

import app.core.codec.FilePlayer;
import app.core.codec.PlaybackController;
import app.core.codec.Player2;
import app.core.codec.RealPlayer;
import app.core.codec.OblatixLiveController;
import app.core.media.player.codec.WindowPlayer;
import player.view.DeviceView;
import player.view.LiveView;
import player.view.PlaybackPreview;
import player.view.PlaybackSession;
import player.view.PlaybackWindow;
import player.view.PlayerViewBase;

public class PlayerFactory {
    public static Player2 create (PlayerViewBase c) {
        if(c instanceof LiveView) {
            return new RealPlayer(c);
        } else if(c instanceof PlaybackWindow) {
            return new WindowPlayer(c);
        } else if(c instanceof DeviceView) {
            return new FilePlayer(c);
        } else if(c instanceof PlaybackPreview) {
            return new OblatixLiveController(c);
        } else if(c instanceof PlaybackSession) {
            return new PlaybackController(c);
        }

        // Any other view, such as a plain LivePreview, PlaybackView or PlayerViewBase, gets null.
        return null;
    }
}
