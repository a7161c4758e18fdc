/*
 * Routes detail data from the stream converter into the saver. When the first dataInfo entry is 1,
 * the block goes to writeIndexFile, otherwise to writeTempData, both with the saver's mFilePath;
 * dataInfo must hold at least one entry.
 */
package app.stream.saver;

import com.dalsabex.streamconvert.StreamConvertCB;

import app.log.Logger;

class DetailDataCallback implements StreamConvertCB.DetailDataCB {
    final StreamSaver saver;

    DetailDataCallback(StreamSaver saver) {
        this.saver = saver;
    }

    @Override
    public void onDetailData(byte[] data, int dataSize, short width, short height, int frameType, int frameNum, short reserved1, short reserved2, int[] dataInfo) {
        Logger.info("StreamSaver", "StreamSaverStreamConvert onDetailData() " + dataInfo[0]);
        if (dataInfo[0] == 1) {
            this.saver.writeIndexFile(data, dataSize, this.saver.mFilePath);
        } else {
            this.saver.writeTempData(data, dataSize, this.saver.mFilePath);
        }

    }
}
