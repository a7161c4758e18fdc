// Stand-in for the voice-talk audio library (com.hikvision.audio.AudioEngine): a phone without microphone
// or speaker; recording hands out one silent encoded frame per 40 ms to the record callback, and played
// data is counted. Calls return 0 on success, a non-zero code out of order.
package com.hikvision.audio;

public class AudioEngine {
    static final int OK = 0, ERR_ORDER = 0x80000003, ERR_PARAM = 0x80000002;
    private final int mode;
    private boolean open, recording, playing;
    private AudioCodecParam recordParam, playParam;
    private AudioEngineCallBack.RecordDataCallBack recordCallBack;
    private Thread recorder;
    /** Bytes given to play. */
    public volatile long played;

    public AudioEngine(int mode) {
        this.mode = mode;
    }

    public synchronized int open() {
        if (open) return ERR_ORDER;
        open = true;
        return OK;
    }

    public synchronized int close() {
        stopRecord();
        stopPlay();
        open = false;
        return OK;
    }

    /** type 1 record, 2 play. */
    public synchronized int setAudioParam(AudioCodecParam param, int type) {
        if (!open) return ERR_ORDER;
        if (param == null || (type != 1 && type != 2)) return ERR_PARAM;
        if (type == 1) recordParam = param; else playParam = param;
        return OK;
    }

    public synchronized int setAudioCallBack(AudioEngineCallBack.RecordDataCallBack callBack, int type) {
        recordCallBack = callBack;
        return OK;
    }

    public synchronized int startRecord() {
        if (!open || recordParam == null || recording) return ERR_ORDER;
        recording = true;
        int frame = Math.max(1, recordParam.nBitRate / 8 / 25);
        recorder = new Thread(() -> {
            try {
                while (recording) {
                    AudioEngineCallBack.RecordDataCallBack cb = recordCallBack;
                    if (cb != null) cb.onRecordDataCallBack(new byte[frame], frame);
                    Thread.sleep(40);
                }
            } catch (InterruptedException ignored) {
            }
        }, "stand-in audio record");
        recorder.setDaemon(true);
        recorder.start();
        return OK;
    }

    public synchronized int stopRecord() {
        if (!recording) return ERR_ORDER;
        recording = false;
        recorder.interrupt();
        return OK;
    }

    public synchronized int startPlay() {
        if (!open || playParam == null || playing) return ERR_ORDER;
        playing = true;
        return OK;
    }

    public synchronized int stopPlay() {
        if (!playing) return ERR_ORDER;
        playing = false;
        return OK;
    }

    public int inputData(byte[] data, int length) {
        if (!playing) return ERR_ORDER;
        played += length;
        return OK;
    }
}
