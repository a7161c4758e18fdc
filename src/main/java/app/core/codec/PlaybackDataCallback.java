/*
 * Receives playback data from the network SDK callback and forwards each block to the owner's
 * inputFrame, with a file-log line written before and after, so a call that never returns leaves
 * an unmatched first entry.
 */
package app.core.codec;

import com.hikvision.netsdk.PlaybackCallBack;

import app.log.FileLogger;

class PlaybackDataCallback implements PlaybackCallBack {
    final PlaybackPlayer owner;

    PlaybackDataCallback(PlaybackPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void fPlayDataCallBack(int playHandle, int dataType, byte[] data, int dataSize) {
        FileLogger.getInstance().write("++++ SDK回调： iPlayHandle: " + playHandle + "     iDataType: " + dataType + "     iDataSize: " + dataSize);
        this.owner.inputFrame(dataType, data, dataSize);
        FileLogger.getInstance().write("---- SDK回调： iPlayHandle: " + playHandle + "     iDataType: " + dataType + "     iDataSize: " + dataSize);
    }
}
