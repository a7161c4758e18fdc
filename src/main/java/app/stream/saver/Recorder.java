/*
 * Records a player's stream to a file through a StreamSaver. startRecord checks disk space, sets
 * recording, starts a TransformThread and installs a PreRecordCallback on the player port. That
 * callback queues each chunk and, on the first one, wakes the thread, which drains the queue until
 * recording ends: a 40-byte header starts the save, and every other chunk goes through writeFrame.
 * The shared RecordTimer drives a SpaceCheckListener each second for low-space alerts, countdowns
 * and file rotation, and stopRecord clears the queue, detaches the callback, stops the saver and
 * removes that listener.
 */
package app.stream.saver;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;

import gaia.error.ErrorInfo;
import app.log.DiskSpace;
import app.log.Logger;
import player.error.PlayComponentErrors;

public class Recorder implements RecordCallbacks {
    /**
     * 134217728 bytes is 128 MiB; startRecord refuses when free space is at most this, and the
     * space check alerts when it falls below.
     */
    volatile long maxFileSize = 134217728L;
    private StreamSaver saver = new StreamSaver();
    /**
     * Volatile because the transform thread reads it on every loop pass.
     */
    private volatile boolean recording = false;
    /**
     * Current output file, set by setFilePath; the space check reads its size and clears it at
     * rotation, and stopRecord clears it too.
     */
    File file = null;
    RecordCallbacks.SaveCallback saveCallback = null;
    RecordCallbacks.RecordTimerListener countdownCallback = null;
    private RecordCallbacks.SpaceListener spaceListener = null;
    private RecordTimer.TimerListener recordTimer = null;
    long fileSize = 0L;
    private Context context = null;
    private ErrorInfo lastError = new ErrorInfo("UnknownError", -1);
    /**
     * Keeps onNoSpace to one call per recording; startRecord clears it.
     */
    boolean noSpaceNotified = false;
    /**
     * Countdown state read and decremented by SpaceCheckListener on the timer thread.
     */
    boolean countingDown = false;
    int countdown = 0;
    /**
     * Holds the port from the latest startRecord call, even one that is refused.
     */
    private int playHandle = -1;
    /**
     * Unbounded hand-off from the player callback thread to the transform thread.
     */
    private LinkedBlockingDeque<DataChunk> preRecordQueue = new LinkedBlockingDeque<>();
    private Lock lock = new ReentrantLock();
    /**
     * Condition on lock, signalled only when the first chunk of a recording arrives.
     */
    private Condition dataAvailable;
    /**
     * Set by the first chunk and cleared by stopRecord; volatile because both threads read it.
     */
    private volatile boolean transformReady;
    private String savePath;
    /**
     * Only 0 allows the MPEG4 save type.
     */
    private int renderFlag;

    private void initRecordTimer() {
        this.recordTimer = new SpaceCheckListener(this);
    }

    public Recorder() {
        this.dataAvailable = this.lock.newCondition();
        this.initRecordTimer();
    }

    public boolean isRecording() {
        return this.recording;
    }

    /**
     * One instance per startRecord, run on its own thread.
     */
    class TransformThread implements Runnable {
        TransformThread() {}

        @Override
        public void run() {
            Logger.info("RecordComponent", "transformThread start ");
            Recorder.this.lock.lock();
            try {
                // The flag is checked under the lock, and the callback signals under the same
                // lock, so a chunk that arrives before await cannot be missed.
                if(!Recorder.this.transformReady){
                    Recorder.this.dataAvailable.await();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            finally {
                Recorder.this.lock.unlock();
            }
            Logger.info("RecordComponent", "transformThread startSave: " + Recorder.this.transformReady);

            // Woken without data, the thread ends without saving.
            if(Recorder.this.transformReady){
                DataChunk dataChunk;
                // Ends once stopRecord clears recording; an empty poll retries at once.
                while(Recorder.this.recording){
                    dataChunk = Recorder.this.preRecordQueue.pollFirst();
                    if(dataChunk == null) continue;
                    byte[] pDataBuffer = dataChunk.data;
                    int iDataSize = dataChunk.length;
                    // A 40-byte "IMKH" header starts the save; all other chunks are written as data
                    if(pDataBuffer[0] == 'I' && pDataBuffer[1] == 'M' && pDataBuffer[2] == 'K' && pDataBuffer[3] == 'H' && iDataSize == 40) {
                        Logger.info("RecordComponent", "onPreRecord StartSave invoke");
                        // systemHeaderFlag is false only when byte 24 is -127 (0x81).
                        boolean systemHeaderFlag = pDataBuffer[24] != -127;
                        Logger.log("RecordComponent", "RecordComponent pDataBuffer.length:" + pDataBuffer.length + ",iDataSize:" + iDataSize + ",mRenderPrivateFlag:" + Recorder.this.renderFlag);
                        int videoTypeValue = Recorder.this.getVideoType(pDataBuffer);
                        int audioTypeValue = Recorder.this.getAudioType(pDataBuffer);
                        Logger.log("RecordComponent", "RecordComponent videoTypeValue:" + videoTypeValue);
                        Logger.log("RecordComponent", "RecordComponent audioTypeValue:" + audioTypeValue);
                        Logger.log("RecordComponent", "RecordComponent编码格式 TRANS_SYSTEM_MPEG2_PS");
                        // 2: MPEG2-PS, 11: MPEG4
                        int type = 2;
                        // Example: renderFlag 0, byte 24 not -127, video 256 and audio 0 give type
                        // 11; audio 1 or renderFlag 1 keeps type 2.
                        if(Recorder.this.renderFlag == 0 && systemHeaderFlag && (videoTypeValue == 1 || videoTypeValue == 3 || videoTypeValue == 256 || videoTypeValue == 5)
                                && (audioTypeValue == 28945 || audioTypeValue == 28944 || audioTypeValue == 8193 || audioTypeValue == 0)) {
                            type = 11;
                            Logger.log("RecordComponent", "RecordComponent编码格式 TRANS_SYSTEM_MPEG4");
                        }

                        // A failed start is only recorded in lastError; the loop keeps running and
                        // later chunks still go to writeFrame.
                        if(!Recorder.this.saver.startSave(Recorder.this.savePath, pDataBuffer, iDataSize, type)) {
                            Recorder.this.lastError = Recorder.this.saver.getLastError2();
                            Logger.error("RecordComponent", "start saveFailed: " + Recorder.this.lastError.getMessage());
                        }
                    }
                    else{
                        Recorder.this.writeFrame(pDataBuffer, iDataSize);
                    }
                }
            }

        }
    }

    // Little-endian 16-bit value at offset 10 of the header
    private int getVideoType(byte[] header) {
        byte[] bytes = new byte[]{header[10], header[11]};
        int value = 0;

        // Walking from the last byte makes header[11] the high byte, so 0x00,0x01 give 256; the
        // mask stops a negative byte from sign-extending.
        for(int index = bytes.length - 1; index >= 0; --index) {
            value = (value << 8) + (bytes[index] & 255);
        }

        return value;
    }

    // Little-endian 16-bit value at offset 12 of the header
    private int getAudioType(byte[] header) {
        byte[] bytes = new byte[]{header[12], header[13]};
        int value = 0;

        // Same order as getVideoType: bytes 0x34,0x12 give 0x1234.
        for(int index = bytes.length - 1; index >= 0; --index) {
            value = (value << 8) + (bytes[index] & 255);
        }

        return value;
    }

    public class PreRecordCallback implements PlayerCallBack.PlayerPreRecordCB {
        public PreRecordCallback() {}

        @Override
        public void onPreRecord(int port, byte[] pDataBuffer, int iDataSize) {
            Logger.info("RecordComponent", "onPreRecord tranfromQueue offer");
            // The chunk is queued before readiness is set, so the woken thread finds data waiting.
            Recorder.this.preRecordQueue.offer(new DataChunk(pDataBuffer, iDataSize));
            // Only the first chunk signals; the flag then stays true until stopRecord.
            if(!Recorder.this.transformReady) {
                Recorder.this.transformReady = true;
                Recorder.this.lock.lock();
                Recorder.this.dataAvailable.signal();
                Recorder.this.lock.unlock();
            }
        }
    }

/**
 * The queue and readiness are cleared before the recording check, so even a call while not
 * recording empties them; that call returns false with error 1.
 */
public synchronized boolean stopRecord(int port) {
    this.preRecordQueue.clear();
    this.transformReady = false;
    if(!recording) {
        this.lastError = PlayComponentErrors.getInstance().getError(1);
        return false;
    }
    else {
        Logger.info("RecordComponent", "rcom stopRecord before setPreRe");
        // Logs the calling thread's stack trace at info level.
        Log.i("RecordComponent", "rcom stopRecord currentThread", new Throwable());
        Logger.info("RecordComponent", "rcom stopRecord currentThread: " + Thread.currentThread().toString());
        // Failures in the player calls are only logged, so the saver still stops and the state is
        // reset.
        try{
            boolean rcb = Player.getInstance().setPreRecordCallBack(port, null);
            Logger.info("RecordComponent", "rcom stopRecord setPreRecordCallBack " + rcb);
            boolean rf = Player.getInstance().setPreRecordFlag(port, false);
            Logger.info("RecordComponent", "rcom stopRecord setPreRecordFlag " + rf);
            Logger.info("RecordComponent", "rcom stopRecord after setPreRe ");
        }
        catch (Throwable e){
            Logger.info("RecordComponent", "rcom stopRecord setPreRecordCallBack exception: " + e.toString());
        }

        // writeFrame shares this monitor, so no frame is written while this runs; afterwards
        // writeFrame fails with error 1 and the transform loop ends.
        this.saver.stop(null);

        // removeListener may join the timer thread, which blocks for up to a tick when this is the
        // last listener.
        RecordTimer.getInstance().removeListener(this.recordTimer);
        recording = false;
        file = null;
        Logger.info("RecordComponent", "rcom stopRecord : mIsRecording " + recording);
        return true;
    }
}

    /**
     * Fails with error 1 when not recording, or with the saver's own error when its write fails.
     */
    public synchronized boolean writeFrame(byte[] pDataBuffer, int iDataSize) {
        if (!this.recording) {
            this.lastError = PlayComponentErrors.getInstance().getError(1);
            return false;
        } else if (!this.saver.writeData(pDataBuffer, iDataSize)) {
            this.lastError = this.saver.getLastError2();
            return false;
        } else {
            return true;
        }
    }

    public void setSaveCallback(RecordCallbacks.SaveCallback saveCallback) {
        this.saveCallback = saveCallback;
    }

    public void setSpaceListener(RecordCallbacks.SpaceListener spaceListener) {
        this.spaceListener = spaceListener;
    }

    /**
     * Checks run in order: already recording gives error 1, no storage gives 5, free space at most
     * maxFileSize gives 6. With 100 MiB free, 104857600 is at most 134217728, so the result is
     * error 6. lastError is reset to UnknownError on entry.
     */
    public synchronized boolean startRecord(int playPort, String savePath, byte[] pSystemHeader, int iHeaderSize,
                                            String storePath, int renderFlag, boolean isNeedTransform) {
        this.lastError = new ErrorInfo("UnknownError", -1);
        this.playHandle = playPort;
        if (this.recording) {
            this.lastError = PlayComponentErrors.getInstance().getError(1);
            return false;
        } else if (!DiskSpace.isStorageAvailable()) {
            this.lastError = PlayComponentErrors.getInstance().getError(5);
            return false;
        } else if (DiskSpace.getAvailableSpace() <= this.maxFileSize) {
            this.lastError = PlayComponentErrors.getInstance().getError(6);
            return false;
        }
        else{
            this.savePath = savePath;
            saver.setFilePath(savePath);
            this.renderFlag = renderFlag;
            // The transform thread starts before the callback is set, so it is already waiting
            // when the first chunk signals.
            // recording is set before the callback is installed, so the transform loop does not
            // exit when the first chunk arrives.
            this.recording = true;
            Recorder.TransformThread transformThread = new Recorder.TransformThread();
            Thread thread = new Thread(transformThread);
            thread.start();
            Logger.info("RecordComponent", "rcom startRecord before setPreRe");
            // The pre-record flag is set before the callback, so chunks start flowing to a
            // callback already installed.
            boolean flagSet = Player.getInstance().setPreRecordFlag(playPort, true);
            Logger.info("RecordComponent", "rcom startRecord setPreRecordFlag:" + flagSet);
            boolean callbackSet = Player.getInstance().setPreRecordCallBack(playPort, new Recorder.PreRecordCallback());
            Logger.info("RecordComponent", "rcom startRecord setPreRecordCallBack:" + callbackSet);
            // Cleared so this recording can raise its own low-space alert.
            this.noSpaceNotified = false;
            // Added last; this starts the shared timer thread if it is idle.
            RecordTimer.getInstance().addListener(this.recordTimer);
            Logger.info("RecordComponent", "start record isRecording: " + this.recording);
            return true;
        }
    }

    public ErrorInfo getLastError() {
        return this.lastError;
    }

    /**
     * On success, fileSize and file are reset so the space check measures the new file; on
     * failure, file stays as it was, which is null after a rotation.
     */
    boolean setFilePath(String filePath) {
        if (!this.saver.switchManual(filePath)) {
            this.lastError = this.saver.getLastError2();
            return false;
        } else {
            this.fileSize = 0L;
            this.file = new File(filePath);
            return true;
        }
    }
}
