/*
 * Feeds live stream data to the Player singleton on playPort. inputFrame treats data type 1 as the
 * stream header: a header equal to the last one is ignored, and a new one closes any open port and
 * opens the player with it. Data of other types is only fed once a port is open. Pause, resume,
 * seek, the time getters and the callback setters do nothing here and report false or zero.
 */
package app.core.codec;

import org.MediaPlayer.PlayM4.Player;

import app.player.error.DefaultErrorHolder;
import app.player.error.ErrorObserver;
import app.log.Logger;
import player.view.PlayerViewBase;

public abstract class LivePlayerController extends BasePlayer {
    /**
     * Set to a DefaultErrorHolder in the constructor, so it is not null once construction ends.
     */
    protected ErrorObserver playerBuffer = null;

    public LivePlayerController(final PlayerViewBase c) {
        super(c);
        this.playerBuffer   = new DefaultErrorHolder();
    }

    @Override
    public synchronized void setErrorCallback(final Player2.ErrorListener c) {

    }

    @Override
    public synchronized void setProgressCallback(final Player2.ProgressListener c) {

    }

    @Override
    public void setEndCallback(final Player2.EndListener c) {

    }

    @Override
    public synchronized boolean seekTo(final long timestamp) {
        return false;
    }

    @Override
    public synchronized int getPlayedTime2() {
        return 0;
    }

    @Override
    public synchronized long getFileTime2() {
        return 0L;
    }

    @Override
    public synchronized boolean pause() {
        return false;
    }

    @Override
    public synchronized boolean resume() {
        return false;
    }

    /**
     * Compares two headers by content: two nulls match, one null does not, lengths must agree, the
     * same array matches at once, and otherwise each byte is checked; {1,2} against {1,3} fails at
     * index 1.
     */
    private boolean isSameHead(byte[] head1, byte[] head2) {
        if (head1 == null && head2 == null) {
            return true;
        } else if (head1 == null || head2 == null) {
            return false;
        } else if (head1.length != head2.length) {
            return false;
        } else if (head1 == head2) {
            return true;
        } else {
            boolean bEqual = true;

            for(int i = 0; i < head1.length; ++i) {
                if(head1[i] != head2[i]) {
                    bEqual = false;
                    break;
                }
            }

            return bEqual;
        }
    }


    @Override
    protected void inputFrame(final int dataType, final byte[] buf, final int size) {

        // Stopped players drop data before the base class sees it.
        if(PlayState.STOP == this.playState) {
            return;
        }

        super.inputFrame(dataType, buf, size);


        if (1 == dataType) {
            Logger.info("BaseLiveViewPC", "mPlayPort = " + playPort);
            Logger.info("BaseLiveViewPC", "receive system head : iDataType = " + dataType + ", iDataSize = " + size);
        }

        if (1 == dataType) {
            if (isSameHead(streamBuffer, buf)) {
                return;
            }

            if (playPort != -1) {
                this.closePlayer();
            }
            streamBuffer = buf;
            this.openPlayer(buf, size);
        } else {
            // Data that arrives before the first header has no port to go to and is dropped.
            if (playPort == -1) {
                Logger.info("BaseLiveViewPC", "playPort = -1, iDataType = " + dataType);
                return;
            }

            boolean bInputResult = Player.getInstance().inputData(playPort, buf, size);
            totalCount = Player.getInstance().getCurrentFrameRate(playPort);
            if(!bInputResult) {
                Logger.info("BaseLiveViewPC", "iDataType = " + dataType + ", iDataSize = " + size + ", mPlayPort = " + (this.playPort) + ", inputResult = " + bInputResult);
                int iErrorCode = Player.getInstance().getLastError(playPort);
                Logger.error("BaseLiveViewPC", "player input data failed : " + iErrorCode + "PlayPort= " + this.playPort);
            }
        }
    }
}
