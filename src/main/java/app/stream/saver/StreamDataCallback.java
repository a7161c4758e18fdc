/*
 * Receives converted output from the stream converter and only logs each block's size; none of the
 * data is written here.
 */
package app.stream.saver;

import com.dalsabex.streamconvert.StreamConvertCB;

import app.log.Logger;

class StreamDataCallback implements StreamConvertCB.OutputDataCB {
    final StreamSaver saver;

    StreamDataCallback(StreamSaver saver) {
        this.saver = saver;
    }

    @Override
    public void onOutputData(byte[] data, int dataSize, int dataType, int reserved, byte[] extraData) {
        Logger.info("StreamSaver", "StreamSaverStreamConvert outputDataCB() byteLenght:" + dataSize);
    }
}
