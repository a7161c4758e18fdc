// Stand-in for the stream player library (org.MediaPlayer.PlayM4.Player): the stand-in camera's stream is a
// 40-byte header followed by JPEG frames; each complete frame is "decoded" (its size read), shown on the
// play surface when it is valid, and handed to the display callback; a file holds the same, played at 25 fps.
package org.MediaPlayer.PlayM4;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Player {
    public static class MPInteger {
        public int value;
    }

    public static class MPSystemTime {
        public int year, month, day, hour, min, sec, ms;
    }

    static final int FPS = 25;
    static final int ERR_PARA = 2, ERR_ORDER = 3, ERR_OPEN_FILE = 7, ERR_NO_FRAME = 21;
    private static final Player INSTANCE = new Player();

    public static Player getInstance() {
        return INSTANCE;
    }

    private static class Port {
        int lastError;
        boolean streamOpen, fileOpen, playing, paused, sound, preRecord;
        byte[] header;
        ByteArrayOutputStream pending = new ByteArrayOutputStream();
        List<byte[]> fileFrames = new ArrayList<>();
        int frameIndex;
        byte[] lastFrame;
        int width, height, decodeMode, frames;
        SurfaceHolder holder;
        PlayerCallBack.PlayerDisplayCB displayCB;
        PlayerCallBack.PlayerPlayEndCB endCB;
        PlayerCallBack.PlayerPreRecordCB preRecordCB;
        Thread fileThread;
    }

    private final Port[] ports = new Port[32];
    private int soundPort = -1;

    private synchronized Port port(int p) {
        return p >= 0 && p < ports.length ? ports[p] : null;
    }

    private boolean fail(Port p, int code) {
        if (p != null) p.lastError = code;
        return false;
    }

    public synchronized int getPort() {
        for (int i = 0; i < ports.length; i++) {
            if (ports[i] == null) {
                ports[i] = new Port();
                return i;
            }
        }
        return -1;
    }

    public synchronized boolean freePort(int nPort) {
        if (port(nPort) == null) return false;
        ports[nPort] = null;
        return true;
    }

    public int getLastError(int nPort) {
        Port p = port(nPort);
        return p == null ? ERR_PARA : p.lastError;
    }

    public String getSdkVersion() {
        return "stand-in 1.0";
    }

    public boolean setStreamOpenMode(int nPort, int mode) {
        return port(nPort) != null;
    }

    public boolean setSecretKey(int nPort, int keyType, byte[] key, int keyLen) {
        return port(nPort) != null;
    }

    public boolean openStream(int nPort, byte[] header, int size, int bufferSize) {
        Port p = port(nPort);
        if (p == null || header == null || size <= 0) return fail(p, ERR_PARA);
        p.header = java.util.Arrays.copyOf(header, size);
        p.streamOpen = true;
        return true;
    }

    public boolean closeStream(int nPort) {
        Port p = port(nPort);
        if (p == null || !p.streamOpen) return fail(p, ERR_ORDER);
        p.streamOpen = false;
        return true;
    }

    public boolean setDisplayBuf(int nPort, int count) {
        return port(nPort) != null;
    }

    public boolean setDisplayCB(int nPort, PlayerCallBack.PlayerDisplayCB cb) {
        Port p = port(nPort);
        if (p == null) return false;
        p.displayCB = cb;
        return true;
    }

    public boolean setIVSDrawFunCallback(int nPort, PlayerCallBack.PlayerIVSDrawFunCB cb) {
        return port(nPort) != null;
    }

    public boolean setFileEndCB(int nPort, PlayerCallBack.PlayerPlayEndCB cb) {
        Port p = port(nPort);
        if (p == null) return false;
        p.endCB = cb;
        return true;
    }

    public boolean setFileRefCB(int nPort, PlayerCallBack.PlayerFileRefCB cb) {
        Port p = port(nPort);
        if (p == null) return false;
        if (cb != null) cb.onFileRefDone(nPort);
        return true;
    }

    public boolean setPreRecordCallBack(int nPort, PlayerCallBack.PlayerPreRecordCB cb) {
        Port p = port(nPort);
        if (p == null) return false;
        p.preRecordCB = cb;
        return true;
    }

    public boolean setPreRecordFlag(int nPort, boolean on) {
        Port p = port(nPort);
        if (p == null) return false;
        p.preRecord = on;
        if (on && p.preRecordCB != null && p.header != null) p.preRecordCB.onPreRecord(nPort, p.header, p.header.length);
        return true;
    }

    public boolean setHardDecode(int nPort, int mode) {
        Port p = port(nPort);
        if (p == null) return false;
        p.decodeMode = mode;
        return true;
    }

    /** The stand-in decodes in software only. */
    public int getDecoderType(int nPort) {
        return 0;
    }

    public boolean play(int nPort, SurfaceHolder holder) {
        Port p = port(nPort);
        if (p == null || (!p.streamOpen && !p.fileOpen)) return fail(p, ERR_ORDER);
        p.holder = holder;
        p.playing = true;
        if (p.fileOpen) startFileThread(nPort, p);
        return true;
    }

    public boolean stop(int nPort) {
        Port p = port(nPort);
        if (p == null || !p.playing) return fail(p, ERR_ORDER);
        p.playing = false;
        p.holder = null;
        if (p.fileThread != null) p.fileThread.interrupt();
        return true;
    }

    /** nPause 1 pauses, 0 resumes. */
    public boolean pause(int nPort, int nPause) {
        Port p = port(nPort);
        if (p == null || !p.playing) return fail(p, ERR_ORDER);
        p.paused = nPause == 1;
        return true;
    }

    public boolean setVideoWindow(int nPort, int nRegion, SurfaceHolder holder) {
        Port p = port(nPort);
        if (p == null) return false;
        p.holder = holder;
        return true;
    }

    public boolean setDisplayRegion(int nPort, int nRegion, Rect rect, SurfaceHolder holder, int enable) {
        return port(nPort) != null;
    }

    public boolean inputData(int nPort, byte[] data, int size) {
        Port p = port(nPort);
        if (p == null || !p.streamOpen || data == null || size < 0) return fail(p, ERR_ORDER);
        if (p.preRecord && p.preRecordCB != null) p.preRecordCB.onPreRecord(nPort, data, size);
        p.pending.write(data, 0, size);
        byte[] buf = p.pending.toByteArray();
        int start = -1, consumed = 0;
        for (int i = 0; i + 1 < buf.length; i++) {
            if ((buf[i] & 0xff) == 0xFF && (buf[i + 1] & 0xff) == 0xD8 && start < 0) start = i;
            else if (start >= 0 && (buf[i] & 0xff) == 0xFF && (buf[i + 1] & 0xff) == 0xD9) {
                byte[] frame = java.util.Arrays.copyOfRange(buf, start, i + 2);
                if (!p.paused) show(nPort, p, frame);
                consumed = i + 2;
                start = -1;
            }
        }
        p.pending.reset();
        p.pending.write(buf, consumed, buf.length - consumed);
        return true;
    }

    private void show(int nPort, Port p, byte[] jpeg) {
        int[] wh = jpegSize(jpeg);
        p.lastFrame = jpeg;
        p.width = wh[0];
        p.height = wh[1];
        p.frames++;
        SurfaceHolder holder = p.holder;
        if (holder != null && holder.getSurface() != null && holder.getSurface().isValid()) {
            Bitmap bmp = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            Canvas c = bmp == null ? null : holder.lockCanvas();
            if (c != null) {
                c.drawBitmap(bmp, null, new Rect(0, 0, c.getWidth(), c.getHeight()), null);
                holder.unlockCanvasAndPost(c);
            }
        }
        PlayerCallBack.PlayerDisplayCB cb = p.displayCB;
        if (cb != null) cb.onDisplay(nPort, jpeg, jpeg.length, p.width, p.height, p.frames * (1000 / FPS), 3, 0);
    }

    /** Width and height from the JPEG's SOF marker. */
    static int[] jpegSize(byte[] j) {
        for (int i = 2; i + 8 < j.length; ) {
            if ((j[i] & 0xff) != 0xFF) { i++; continue; }
            int m = j[i + 1] & 0xff;
            if (m >= 0xC0 && m <= 0xC3) {
                return new int[]{((j[i + 7] & 0xff) << 8) | (j[i + 8] & 0xff), ((j[i + 5] & 0xff) << 8) | (j[i + 6] & 0xff)};
            }
            i += 2 + (((j[i + 2] & 0xff) << 8) | (j[i + 3] & 0xff));
        }
        return new int[]{0, 0};
    }

    public int getSourceBufferRemain(int nPort) {
        Port p = port(nPort);
        return p == null ? -1 : p.pending.size();
    }

    public int getCurrentFrameRate(int nPort) {
        return port(nPort) == null ? -1 : FPS;
    }

    public boolean getPictureSize(int nPort, MPInteger width, MPInteger height) {
        Port p = port(nPort);
        if (p == null || p.lastFrame == null) return fail(p, ERR_NO_FRAME);
        width.value = p.width;
        height.value = p.height;
        return true;
    }

    /** The shown frame as JPEG; size.value gets its length. */
    public boolean getJPEG(int nPort, byte[] buffer, int bufSize, MPInteger size) {
        Port p = port(nPort);
        if (p == null || p.lastFrame == null) return fail(p, ERR_NO_FRAME);
        if (buffer == null || bufSize < p.lastFrame.length) return fail(p, ERR_PARA);
        System.arraycopy(p.lastFrame, 0, buffer, 0, p.lastFrame.length);
        size.value = p.lastFrame.length;
        return true;
    }

    /** The shown frame as a BMP; with no buffer, size.value gets the size needed. */
    public boolean getBMP(int nPort, byte[] buffer, int bufSize, MPInteger size) {
        Port p = port(nPort);
        if (p == null || p.lastFrame == null) return fail(p, ERR_NO_FRAME);
        byte[] bmp = toBmp(p.width, p.height);
        size.value = bmp.length;
        if (buffer == null) return true;
        if (bufSize < bmp.length) return fail(p, ERR_PARA);
        System.arraycopy(bmp, 0, buffer, 0, bmp.length);
        return true;
    }

    private static byte[] toBmp(int w, int h) {
        int row = (w * 3 + 3) & ~3, size = 54 + row * h;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'B').put((byte) 'M').putInt(size).putInt(0).putInt(54)
                .putInt(40).putInt(w).putInt(h).putShort((short) 1).putShort((short) 24).putInt(0).putInt(row * h)
                .putInt(2835).putInt(2835).putInt(0).putInt(0);
        return b.array();
    }

    public synchronized boolean playSound(int nPort) {
        Port p = port(nPort);
        if (p == null) return false;
        soundPort = nPort;
        p.sound = true;
        return true;
    }

    public synchronized boolean stopSound() {
        if (soundPort < 0) return false;
        Port p = port(soundPort);
        if (p != null) p.sound = false;
        soundPort = -1;
        return true;
    }

    public boolean adjustWaveAudio(int nPort, int wave) {
        return port(nPort) != null;
    }

    public boolean syncToAudio(int nPort, int sync) {
        return port(nPort) != null;
    }

    public boolean renderPrivateData(int nPort, int type, int on) {
        return port(nPort) != null;
    }

    public boolean renderPrivateDataEx(int nPort, int type, int subType, int on) {
        return port(nPort) != null;
    }

    public boolean getSystemTime(int nPort, MPSystemTime time) {
        Port p = port(nPort);
        if (p == null || p.lastFrame == null) return fail(p, ERR_NO_FRAME);
        java.util.Calendar c = java.util.Calendar.getInstance();
        time.year = c.get(java.util.Calendar.YEAR);
        time.month = c.get(java.util.Calendar.MONTH) + 1;
        time.day = c.get(java.util.Calendar.DAY_OF_MONTH);
        time.hour = c.get(java.util.Calendar.HOUR_OF_DAY);
        time.min = c.get(java.util.Calendar.MINUTE);
        time.sec = c.get(java.util.Calendar.SECOND);
        time.ms = c.get(java.util.Calendar.MILLISECOND);
        return true;
    }

    /* ---- files: a saved stream (header and JPEG frames) ---- */

    public boolean openFile(int nPort, String path) {
        Port p = port(nPort);
        if (p == null || path == null) return fail(p, ERR_PARA);
        byte[] all;
        try {
            all = Files.readAllBytes(new File(path).toPath());
        } catch (Exception e) {
            return fail(p, ERR_OPEN_FILE);
        }
        p.fileFrames.clear();
        int start = -1;
        for (int i = 0; i + 1 < all.length; i++) {
            if ((all[i] & 0xff) == 0xFF && (all[i + 1] & 0xff) == 0xD8 && start < 0) start = i;
            else if (start >= 0 && (all[i] & 0xff) == 0xFF && (all[i + 1] & 0xff) == 0xD9) {
                p.fileFrames.add(java.util.Arrays.copyOfRange(all, start, i + 2));
                start = -1;
            }
        }
        if (p.fileFrames.isEmpty()) return fail(p, ERR_OPEN_FILE);
        p.fileOpen = true;
        p.frameIndex = 0;
        return true;
    }

    public boolean closeFile(int nPort) {
        Port p = port(nPort);
        if (p == null || !p.fileOpen) return fail(p, ERR_ORDER);
        p.fileOpen = false;
        if (p.fileThread != null) p.fileThread.interrupt();
        return true;
    }

    private void startFileThread(int nPort, Port p) {
        Thread t = new Thread(() -> {
            try {
                while (p.playing && p.fileOpen && p.frameIndex < p.fileFrames.size()) {
                    if (!p.paused) show(nPort, p, p.fileFrames.get(p.frameIndex++));
                    Thread.sleep(1000 / FPS);
                }
                if (p.playing && p.fileOpen && p.endCB != null) p.endCB.onPlayEnd(nPort);
            } catch (InterruptedException ignored) {
            }
        }, "PlayM4-file-" + nPort);
        t.setDaemon(true);
        p.fileThread = t;
        t.start();
    }

    /** Length of the open file in seconds. */
    public long getFileTime(int nPort) {
        Port p = port(nPort);
        if (p == null || !p.fileOpen) {
            fail(p, ERR_ORDER);
            return -1;
        }
        return Math.max(1, p.fileFrames.size() / FPS);
    }

    /** Seconds played of the open file. */
    public int getPlayedTime(int nPort) {
        Port p = port(nPort);
        if (p == null || !p.fileOpen) {
            fail(p, ERR_ORDER);
            return -1;
        }
        return p.frameIndex / FPS;
    }

    public int getFileTotalFrames(int nPort) {
        Port p = port(nPort);
        if (p == null || !p.fileOpen) {
            fail(p, ERR_ORDER);
            return -1;
        }
        return p.fileFrames.size();
    }

    public int getCurrentFrameNum(int nPort) {
        Port p = port(nPort);
        return p == null ? -1 : p.frameIndex;
    }

    public boolean setCurrentFrameNum(int nPort, int frame) {
        Port p = port(nPort);
        if (p == null || !p.fileOpen || frame < 0 || frame >= p.fileFrames.size()) return fail(p, ERR_PARA);
        p.frameIndex = frame;
        return true;
    }
}
