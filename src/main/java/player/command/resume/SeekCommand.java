/*
 * Runs seekPlay on a playing or ended player and posts onSeek on success, or the player's last
 * error on failure; any other player gets entry 2 reported.
 */
package player.command.resume;

import app.player.control3.PlaybackController;
import gaia.error.ErrorInfo;
import player.command.base.BaseCommand;

public class SeekCommand extends BaseCommand<PlaybackController> {

    public SeekCommand(PlaybackController player) {
        super(player);
    }

    @Override
    protected void dispatch() {
        if(!player.isPlaying() && !player.isPlayEnd()){
            handler.post(new SeekErrorTask(this));
        }else {
            // Only a true result from seekPlay counts as success; false reads the last error.
            if(player.seekPlay()) handler.post(new SeekNotifyTask(this));
            else {
                ErrorInfo error = player.getLastError();
                handler.post(new SeekFrameTask(this,error));
            }
        }
    }
}
