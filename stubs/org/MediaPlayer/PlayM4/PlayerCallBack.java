// Stand-in for the stream player library's callback interfaces (org.MediaPlayer.PlayM4.PlayerCallBack).
package org.MediaPlayer.PlayM4;

/**
 * Groups five callback interfaces, each declaring a single method.
 */
public class PlayerCallBack {
    public interface PlayerDisplayCB {
        void onDisplay(int nPort, byte[] pBuf, int nSize, int nWidth, int nHeight, int nStamp, int nType, int nReserved);
    }

    public interface PlayerIVSDrawFunCB {
        void onIVSDrawFun(int nPort, int nMaxValueTemp, int nMinValueTemp, int nHeight, int nWidth, int nBowType, int nAddress, int nRtIndex, int size, byte[] buf);
    }

    public interface PlayerPlayEndCB {
        void onPlayEnd(int nPort);
    }

    public interface PlayerFileRefCB {
        void onFileRefDone(int nPort);
    }

    public interface PlayerPreRecordCB {
        void onPreRecord(int nPort, byte[] pDataBuffer, int iDataSize);
    }
}
