/*
 * Runnable started by DisplayCallback; it reads playPort when it runs, so the callback is cleared
 * on whatever port the player holds at that moment.
 */
package app.core.codec;

import org.MediaPlayer.PlayM4.Player;

// 收到画面回调后用新线程把该播放端口的显示回调清空
class ResetDisplayTask implements Runnable {
    final DisplayCallback displayCallback;

    ResetDisplayTask(DisplayCallback displayCallback) {
        this.displayCallback = displayCallback;
    }

    /*
     * ---------------------------------------------------------------------
     * overrides
     * ---------------------------------------------------------------------
     */
    @Override
    public void run() {
        Player.getInstance().setDisplayCB(this.displayCallback.player.playPort, null);
    }
}
