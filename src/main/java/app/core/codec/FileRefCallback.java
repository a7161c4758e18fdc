/*
 * Callback that FilePlayer registers through setFileRefCB; it keeps its owner and ignores
 * onFileRefDone.
 */
package app.core.codec;

import org.MediaPlayer.PlayM4.PlayerCallBack;

class FileRefCallback implements PlayerCallBack.PlayerFileRefCB {
    FileRefCallback(FilePlayer player) {
        this.owner = player;
    }

    public void onFileRefDone(int port) {
    }

    final FilePlayer owner;
}
