/*
 * Display callback registered by openPlayer; it stores the frame size in the player and sets
 * frameReady before counting down openLatch, so a waiter that wakes sees true.
 */
package app.core.codec;

import org.MediaPlayer.PlayM4.PlayerCallBack;

// 记录首帧画面尺寸，并唤醒等待首帧的线程
class DisplayCallback implements PlayerCallBack.PlayerDisplayCB {
    final BasePlayer player;

    DisplayCallback(BasePlayer player) {
        this.player = player;
    }

    /*
     * ---------------------------------------------------------------------
     * overrides
     * ---------------------------------------------------------------------
     */
    @Override
    public void onDisplay(int nPort, final byte[] pBuf, int nSize, final int nWidth, final int nHeight, int nStamp, int nType, int nReserved) {
        this.player.videoWidth = nWidth;
        this.player.videoHeight = nHeight;
        this.player.setFrameReady(true);
        if (this.player.openLatch.getCount() > 0) {
            this.player.openLatch.countDown();
        }
        // Clearing runs on a new thread, and each callback that arrives before it runs starts
        // another.
        new Thread(new ResetDisplayTask(this)).start();
    }
}
