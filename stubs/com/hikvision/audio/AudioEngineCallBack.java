// Stand-in for the voice-talk audio library's callbacks (com.hikvision.audio.AudioEngineCallBack).
package com.hikvision.audio;

public class AudioEngineCallBack {
    public interface RecordDataCallBack {
        void onRecordDataCallBack(byte[] data, int length);
    }
}
