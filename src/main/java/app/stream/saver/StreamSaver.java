/*
 * Records an incoming media stream to a file, either by writing the raw bytes itself or by passing
 * them to the native StreamConvert converter. startSave keeps the first 40 header bytes, then
 * opens a raw file if setSaveRaw(true) was called first, or else creates a converter handle.
 * writeData feeds each chunk, and stop finishes the files and notifies an optional SaveListener.
 * For stream type 5 the converter writes the output file itself; for type 11 it reports through
 * StreamDataCallback and DetailDataCallback, and stop appends the temp file built by writeTempData
 * onto mFilePath. Failures are kept in lastError, which getLastError2 returns.
 */
package app.stream.saver;

import android.text.TextUtils;

import gaia.error.ErrorInfo;
import player.error.PlayComponentErrors;
import app.log.Logger;
import com.dalsabex.streamconvert.StreamConvert;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class StreamSaver {
    /**
     * A value of -1 means no converter handle. startSave sets it, it goes back to -1 after a
     * failed start or a successful stop, and writeData and stop check it.
     */
    private int mTransHandle = -1;
    String mFilePath;
    /**
     * Holds the first 40 header bytes. A raw file starts with them, and isHeaderType4 tests the
     * byte at index 8 to decide whether writeData puts a length in front of each chunk.
     */
    private byte[] headerBuf = new byte[40];
    private ErrorInfo lastError = new ErrorInfo("UnknownError", -1);
    /**
     * startSave reads this to choose raw mode, so it must be set before starting; writeData and
     * stop also branch on it.
     */
    private boolean mSaveRaw = false;
    private BufferedOutputStream mOutputStream = null;
    private int mStreamType = 5;
    /**
     * Set by writeTempData and read by mergeTempFile and stop.
     */
    private String mTempPath = "";
    OutputStream mTempOutputStream = null;

    public StreamSaver() {
    }

    /***
     * 打开文件
     */
    private boolean openFile(String filePathName) {
        // Replaces any open raw stream. FileOutputStream without append truncates an existing
        // file, so the 40 header bytes always start it.
        if (null != mOutputStream) {
            closeFile();
        }
        try {
            mOutputStream = new BufferedOutputStream(new FileOutputStream(filePathName));

            mOutputStream.write(headerBuf);

            Logger.info("StreamSaver", "mOutputStream.write path:" + filePathName);
            return true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.info("StreamSaver", "文件未找到！");
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            Logger.info("StreamSaver", "写入数据头失败！");
            return false;
        }
    }


    /**
     * Copies the temp file onto the end of mFilePath in 4 KiB blocks, then deletes it. mFilePath
     * is opened for appending, so what it already holds stays in front. An IOException propagates
     * to stop, which then deletes the temp file itself.
     */
    private void mergeTempFile() throws IOException {
        byte[] b = new byte[4096];
        int len = -1;
        FileInputStream fis = new FileInputStream(mTempPath);
        FileOutputStream fos = new FileOutputStream(mFilePath, true);
        while (-1 != (len = fis.read(b))) {
            fos.write(b, 0, len);
        }
        fos.close();
        fis.close();
        File tempFile = new File(mTempPath);
        if (tempFile.exists()) {
            boolean ret = tempFile.delete();
            Logger.info("StreamSaver", "tempfile deleted:" + ret);
        }
    }

    /**
     * Only records the path that stop and mergeTempFile use later; it opens nothing.
     */
    void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    /**
     * Closes the raw stream and, inside the same branch, the temp stream. An IOException skips
     * whatever closes remain, but both references are cleared in every case, so later opens create
     * new streams.
     */
    private void closeFile() {
        if (null != mOutputStream) {
            try {
                mOutputStream.flush();
                mOutputStream.close();
                if (null != mTempOutputStream) {
                    mTempOutputStream.flush();
                    mTempOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Logger.info("StreamSaver", "CloseFile");
        mOutputStream = null;
        mTempOutputStream = null;
    }

    public String getTempPath() {
        return mTempPath;
    }

    /**
     * Appends to a temp file next to path. The stream is opened on the first call after a close,
     * truncating any leftover file, and later calls reuse it until closeFile or closeTempFile.
     */
    final void writeTempData(byte[] buffer, int length, String path) {
        // Only the extension of the file name is dropped, so "/a/b.ps" gives "/a/btemp.mp4"; dots in
        // folder names are kept.
        int dot = path.lastIndexOf('.');
        String filePath = dot > path.lastIndexOf(File.separatorChar) ? path.substring(0, dot) : path;
        mTempPath = filePath + "temp.mp4";
        try {
            if (null == mTempOutputStream) {
                mTempOutputStream = new BufferedOutputStream(new FileOutputStream(mTempPath));
            }
            mTempOutputStream.write(buffer, 0, length);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.info("StreamSaver", "insertIndex file not found");
        } catch (IOException e) {
            e.printStackTrace();
            Logger.info("StreamSaver", "insertIndex file not found");
        }
    }

    public void setSaveRaw(boolean b) {
        mSaveRaw = b;
    }

    /***
     * 开始录制原始数据
     */
    public boolean startRawSave(String filePathName) {
        // Clears any earlier error so that a failure from a previous recording isn't reported
        // after this one starts.
        lastError = new ErrorInfo("UnknownError", -1);
        Logger.info("StreamSaver", "开始存储码流...");
        if (!openFile(filePathName)) {
            Logger.error("StreamSaver", "StreamConvert create() fail");
            lastError = PlayComponentErrors.getInstance().getError(7);
            return false;
        }
        Logger.info("StreamSaver", "StreamSaverStreamConvert start() succ");

        return true;
    }

    private void closeTempFile() {
        if (null != mTempOutputStream) {
            try {
                mTempOutputStream.flush();
                mTempOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Logger.info("StreamSaver", "closeTempFile");
        mTempOutputStream = null;
    }

    //开始保存
    public boolean startSave(String filePathName, byte[] header, int headerLen, int streamType) {
        Logger.info("StreamSaver", "streamType:" + streamType);
        Long tt = System.currentTimeMillis();
        // Copies exactly 40 bytes whatever headerLen is. A header shorter than 40 bytes makes
        // arraycopy throw IndexOutOfBoundsException, while the converter below still receives the
        // full header and headerLen.
        System.arraycopy(header, 0, headerBuf, 0, headerBuf.length);
        mStreamType = streamType;
        mFilePath = filePathName;
        Logger.info("StreamSaver", "streamType: " + mStreamType);
        Logger.info("StreamSaver", "mFilePathName: " + mFilePath);
        // Raw mode returns before any converter handle exists, so mTransHandle stays -1 and
        // writeData and stop rely on mOutputStream instead.
        if (mSaveRaw) {
            Logger.info("StreamSaver", "保存原始码流...");
            return startRawSave(filePathName);
        }

        Logger.info("StreamSaver", "StreamSaver rtp: " + isHeaderType4(header));


        mTransHandle = StreamConvert.getInstance().Create(header, headerLen, mStreamType);
        if (-1 == mTransHandle) {
            Logger.error("StreamSaver", "StreamConvert create() fail");
            lastError = PlayComponentErrors.getInstance().getError(StreamConvert.getInstance().getLastError());
            return false;
        }

        // Start gets the output path, so the converter writes the file itself. The file must exist
        // when Start returns, or the start fails with error code 110.
        if (mStreamType == 5) {
            if (!StreamConvert.getInstance().Start(mTransHandle, null, filePathName)) {
                StreamConvert.getInstance().Release(mTransHandle);
                mTransHandle = -1;
                Logger.error("StreamSaver", "StreamConvert start() fail");
                lastError = PlayComponentErrors.getInstance().getError(StreamConvert.getInstance().getLastError());
                return false;
            }

            File file = new File(filePathName);
            if (!file.exists()) {
                Logger.error("StreamSaver", "StreamConvert start() fail fileNotExist");
                lastError = new ErrorInfo("fileNotExist", 110, "file not exists");
                return false;
            }
            Logger.info("StreamSaver", "filePath = " + filePathName);
            Logger.info("StreamSaver", "StreamSaverStreamConvert start() succ");
            Logger.info("StreamSaver", "StreamSaverStreamConvert start() succ cost " + (System.currentTimeMillis() - tt));
        } else if (mStreamType == 11) {
            StreamConvert.getInstance().RegisterOutputDataCB(
                    mTransHandle,
                    new StreamDataCallback(this),
                    null);
            StreamConvert.getInstance().RegisterDetailDataCB(
                    mTransHandle,
                    new DetailDataCallback(this),
                    null);
            if (!StreamConvert.getInstance().Start(mTransHandle, null, null)) {
                StreamConvert.getInstance().Release(mTransHandle);
                mTransHandle = -1;
                Logger.error("StreamSaver", "StreamConvert start() fail");
                lastError = PlayComponentErrors.getInstance().getError(StreamConvert.getInstance().getLastError());
                return false;
            }
            Logger.info("StreamSaver", "filePath = " + filePathName);
            Logger.info("StreamSaver", "StreamSaverStreamConvert start() succ");
            Logger.info("StreamSaver", "StreamSaverStreamConvert start() succ cost " + (System.currentTimeMillis() - tt));
        }
        // Any other stream type creates a handle without starting it and still returns true.
        return true;
    }

    /***
     * 手动切片
     */
    public boolean switchManual(String path) {
        // An empty path is rejected with error 7 before the converter is called.
        if (TextUtils.isEmpty(path)) {
            lastError = PlayComponentErrors.getInstance().getError(7);
            return false;
        }
        if (!StreamConvert.getInstance().ManualSwitch(mTransHandle, path)) {
            lastError = PlayComponentErrors.getInstance().getError(StreamConvert.getInstance().getLastError());
            return false;
        }
        return true;
    }

    /**
     * Writes length big-endian into a 4-byte array using shifts of 24, 16, 8 and 0 bits: 1000 =
     * 0x000003E8 gives {0x00, 0x00, 0x03, 0xE8}.
     */
    private boolean writeLength(byte[] out, int length) {
        if (out.length != 4) {
            Logger.info("StreamSaver", "长度不是4字节！");
            return false;
        }
        for (int i = 0; i < 4; i++) {
            out[i] = (byte) ((length >> (24 - i * 8)) & 0xFF);
        }
        return true;
    }

    /**
     * Writes the buffer to path in one go, replacing any earlier content rather than appending.
     */
    final void writeIndexFile(byte[] buffer, int length, String path) {
        try {
            BufferedOutputStream fileOutputStream = new BufferedOutputStream(new FileOutputStream(path));
            fileOutputStream.write(buffer, 0, length);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.info("StreamSaver", "insertIndex file not found");
        } catch (IOException e) {
            e.printStackTrace();
            Logger.info("StreamSaver", "insertIndex file not found");
        }
    }


    public interface SaveListener {
        void onSaved(File file);
    }

    //停止
    public boolean stop(SaveListener saveListener) {
        // The listener is called only after the conversion has stopped, so the file it receives
        // is complete.
        if (saveListener != null) {
            // A listener needs mFilePath to build its File, so without a path stop returns false
            // before it touches the converter.
            if (mFilePath == null) {
                Logger.error("StreamSaver", "mFilePath = null");
                return false;
            }
        }

        if (-1 == mTransHandle) {
            // Raw mode never creates a handle, so a -1 handle with an open raw file is a normal
            // raw stop, and the file is closed before the listener gets it.
            if (mSaveRaw && null != mOutputStream) {
                closeFile();
                if (saveListener != null) {
                    saveListener.onSaved(new File(mFilePath));
                }
                return true;
            }
            Logger.error("StreamSaver", "mTransHandle = -1");
            lastError = PlayComponentErrors.getInstance().getError(7);
            return false;
        }
        // mTransHandle is cleared only after both Stop and Release succeed; a failure returns
        // early with the handle still set.
        if (!StreamConvert.getInstance().Stop(mTransHandle)) {
            lastError = PlayComponentErrors.getInstance().getError(StreamConvert.getInstance().getLastError());
            return false;
        }
        if (!StreamConvert.getInstance().Release(mTransHandle)) {
            lastError = PlayComponentErrors.getInstance().getError(StreamConvert.getInstance().getLastError());
            return false;
        }
        mTransHandle = -1;
        if (mStreamType == 11) {
            try {
                // Pushes the buffered temp bytes to disk before mergeTempFile reads the temp file
                // through a separate stream.
                if (null != mTempOutputStream) {
                    mTempOutputStream.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                mergeTempFile();
            } catch (IOException e) {
                e.printStackTrace();
                // After a failed merge the temp file is deleted, so mFilePath keeps only what was
                // appended before the failure.
                File file = new File(getTempPath());
                if (file.exists()) {
                    boolean ret = file.delete();
                    Logger.warn("StreamSaver", "tempFileDeleted:" + ret);
                }

            }
            closeTempFile();
        }
        if (mSaveRaw) {
            closeFile();
        }
        if (saveListener != null) {
            saveListener.onSaved(new File(mFilePath));
        }
        return true;
    }


    /***
     * 写入数据
     */
    public boolean writeData(byte[] iData, int size) {
        // Raw mode never opens a handle, so calls are rejected here only when neither a handle
        // nor a raw file is open.
        if (-1 == mTransHandle && (!mSaveRaw || null == mOutputStream)) {
            lastError = PlayComponentErrors.getInstance().getError(7);
            return false;
        }
        //如果存储原始数据
        if (mSaveRaw) {
            if (null != mOutputStream) {
                try {
                    // When header byte 8 is 4, each chunk gets its size as a 4-byte big-endian
                    // prefix: a 1000-byte chunk is written as 00 00 03 E8 followed by the 1000
                    // bytes.
                    if (isHeaderType4(headerBuf)) {//头码流第9字节是4
                        //写入rtp包长度字段
                        byte[] fourBytes = new byte[4];
                        writeLength(fourBytes, size);
                        try {
                            mOutputStream.write(fourBytes);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Logger.info("StreamSaver", "RTP包写入4字节长度失败！");
                            return false;
                        }
                    }
                    mOutputStream.write(iData, 0, size);//码流数据
                    Logger.info("StreamSaver", "mOutputStream.write");
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger.info("StreamSaver", "原始数据写入失败！");
                    return false;
                }
            }
        }
        // Data is also fed to the converter when a conversion handle is open.
        if (-1 == mTransHandle) {
            return true;
        }
        // A converter failure returns false even when the raw write above has already succeeded.
        if (!StreamConvert.getInstance().InputData(mTransHandle, 0, iData, size)) {
            lastError = PlayComponentErrors.getInstance().getError(StreamConvert.getInstance().getLastError());
            return false;
        }
        return true;
    }

    public ErrorInfo getLastError2() {
        return this.lastError;
    }

    /**
     * Reads index 8, so the array needs at least 9 bytes. headerBuf has 40, and the header passed
     * in from startSave has already passed the 40-byte arraycopy.
     */
    private boolean isHeaderType4(byte[] headerBuf) {
        if (headerBuf[8] == 4)//头码流第9字节是4
            return true;
        return false;
    }


}
