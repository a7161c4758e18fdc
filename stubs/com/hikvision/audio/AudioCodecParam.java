// Stand-in for the voice-talk audio library's codec parameters (com.hikvision.audio.AudioCodecParam).
package com.hikvision.audio;

public class AudioCodecParam {
    public int nCodecType;
    public int nSampleRate;
    public int nBitRate;
    public int nBitWidth;
    public int nChannel;
}
