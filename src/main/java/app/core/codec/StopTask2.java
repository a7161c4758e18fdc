/*
 * Task that detaches the owner's video window from its player port and then stops the owner. Only
 * if stop succeeds does it end auto-play and unregister the tick handler from PollTimer; failures
 * are only logged.
 */
package app.core.codec;

import app.log.Logger;
import org.MediaPlayer.PlayM4.Player;

class StopTask2 implements Runnable {

    StopTask2(OblatixLiveController player) {
        this.owner = player;
    }

    public void run() {
        if (!Player.getInstance().setVideoWindow(owner.playPort, 0, null)) {
            Logger.error("LiveViewPCEZVIZ",
                    "player release video window failed!");
        }

        if (owner.stop()) {
            owner.stopAutoPlay();
            PollTimer.getInstance().removeListener(owner.tickHandler);
        } else {
            Logger.info("LiveViewPCEZVIZ", "Stop 失败");
        }
    }

    final OblatixLiveController owner;
}
