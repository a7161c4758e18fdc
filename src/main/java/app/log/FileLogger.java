/*
 * Appends timestamped lines to text files in an "app_log" folder under external storage, through
 * one lazily created shared instance. write opens a file on demand, moves to a new file once the
 * current one reaches 2 MiB, and flushes after each line. Each open also starts a timer that runs
 * IdleCheckTask every 60 seconds. When that task finds lastWriteTime more than 60 seconds old, it
 * calls closeFile, which also cancels the timer, and the next write opens a new file.
 * LogConfig.fileEnabled gates open, close and write, and those methods lock the instance so the
 * timer thread and callers take turns.
 */
package app.log;

import android.os.Environment;
import android.os.SystemClock;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class FileLogger {
    private static FileLogger instance;
    /**
     * Appended to every file name and incremented once per opened file, so two files opened within
     * the same second still get different names.
     */
    private static int fileIndex = 0;//文件序号

    private File logFile;
    private BufferedWriter writer;
    private Timer timer;
    private TimerTask timerTask;
    private SimpleDateFormat nameFormat;
    private SimpleDateFormat lineFormat;
    /**
     * Volatile because IdleCheckTask reads it on the timer thread without taking the lock.
     */
    volatile long lastWriteTime;

    private FileLogger() {
        super();
        nameFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.SIMPLIFIED_CHINESE);
        lineFormat = new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss:SSS]", Locale.SIMPLIFIED_CHINESE);
        lastWriteTime = SystemClock.currentThreadTimeMillis();
    }


    public static FileLogger getInstance() {
        if (instance == null) {
            synchronized (FileLogger.class) {
                if (instance == null) {
                    instance = new FileLogger();
                }
            }
        }
        return instance;
    }


    private synchronized boolean openFile() {
        if (!LogConfig.fileEnabled) {
            return false;
        }
        // Releases the previous writer first. Since closeFile also cancels the timer, the timer
        // block below runs on every successful open.
        closeFile();
        try {
            String rootPath = Environment.getExternalStorageDirectory().getPath()+"/app_log/";
            String fileName = buildFileName();
            logFile = new File(rootPath, fileName);
            if (!logFile.exists()) {
                if (!ensureDir(rootPath)) {
                    return false;
                }
            }
            // Opened in append mode, so a file whose name already exists gains lines instead of
            // being truncated.
            writer = new BufferedWriter(new FileWriter(logFile, true));

            if (timer == null) {
                timer = new Timer();
                timerTask = new IdleCheckTask(this);
                timer.schedule(timerTask, 0, 60000);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        android.util.Log.e("CustomLogWriterToSD", "创建文件成功，并开始写入...");

        return true;
    }


    private synchronized String buildFileName() {
        return nameFormat.format(new Date()) + "_APP_LOG_" + (fileIndex++) + ".txt";
    }


    /**
     * Does nothing while file logging is off, so the writer and timer stay open in that case.
     */
    public synchronized void closeFile() {
        if (!LogConfig.fileEnabled) {
            return;
        }
        try {
            if (writer != null) {
                writer.close();
                writer = null;
            }
            logFile = null;
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (timer != null) {
            timerTask.cancel();
            timerTask = null;
            timer.cancel();
            timer = null;
        }

        android.util.Log.e("CustomLogWriterToSD", "文件写入关闭成功...");
    }


    private boolean ensureDir(String dir) {
        File fileHost = new File(dir);
        if (fileHost.exists() || fileHost.mkdirs()) {
            return true;
        }
        return false;
    }


    public synchronized void write(String line) {
        if (!LogConfig.fileEnabled) {
            return;
        }
        // The size check runs before writing, so a file can pass 2,097,152 bytes by one line: at
        // 2,097,000 bytes a 500-character ASCII line still goes in, and the next call opens a new
        // file. If opening fails, the line is dropped.
        if ((logFile == null || writer == null || logFile.length() >= 2 * 1024 * 1024) && !openFile())//如果文件大小大于2m
        {
            return;
        }

        try {
            writer.write(lineFormat.format(new Date()) + line);//写入信息
            writer.newLine();//换行
            writer.flush();//刷新

            android.util.Log.e("CustomLogWriterToSD", "写入成功：" + line);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        lastWriteTime = SystemClock.currentThreadTimeMillis();
    }


}
