// Stand-in for the recording library's callback interfaces (com.dalsabex.streamconvert.StreamConvertCB).
package com.dalsabex.streamconvert;

public class StreamConvertCB {
    public interface OutputDataCB {
        void onOutputData(byte[] data, int dataSize, int dataType, int reserved, byte[] extraData);
    }

    public interface DetailDataCB {
        void onDetailData(byte[] data, int dataSize, short width, short height, int frameType, int frameNum, short reserved1, short reserved2, int[] dataInfo);
    }
}
