/*
 * Uploads an app's log or crash directory to an HTTP(S) endpoint as multipart form posts. The
 * public uploadAppLog stores the callback and base path in instance fields, then on ThreadPool
 * zips the chosen directory, queues one task per zip file in uploadLogList and starts the first.
 * Each task reads one zip into memory, deletes it and posts it with device parameters; a reply
 * whose parsed code is "200" starts the next queued task, so zips go out one after another. An
 * empty queue reports success and clears the zip directory, and for crash logs also empties the
 * crash directory; a failure reports through the callback and clears the zip directory without
 * sending the rest.
 */
package com.altelor.send;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.altelor.util.DeviceUtils;
import com.altelor.util.ToolUtils;

import app.capture.file.LocalFileUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

/**
 * An instance keeps one run's state (callback, base path, queue) in fields, so a second run
 * started before the first ends overwrites them.
 */
public class UploadServer {

    private static final String TAG = "UploadServer";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, handed to ZipUtil.zipFolder as its size limit when
     * packing the log directory.
     */
    private static final long MAX_UPLOAD_ZIP_FILE_SIZE = 10 * 1024 * 1024;

    /* 按照http协议 换行是 \r\n */
    private static final String  LINEND = "\r\n";
    //分割线
    private static final String  PREFIX = "------";
    /**
     * 15,000 ms, used for both the connect and the read timeout of each upload.
     */
    private static final int TIME_OUT = 15 * 1000;
    /**
     * Static, so one random boundary is made per class load and shared by every request; the
     * header prepends "----" and each body delimiter prepends PREFIX, so body delimiters are the
     * header boundary with an extra leading "--".
     */
    private static final String BOUNDARY = UUID.randomUUID().toString(); // 边界标识
    private static final String MULTIPART_FROM_DATA = "multipart/form-data";

    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";

    /**
     * Static, so a key set through any instance is used by all later uploads; each queued task
     * reads it when it builds its device parameters.
     */
    private static String upLoadKey = "";
    private Context mContext;

    /**
     * Replaced on every public upload call; every success or failure report of the current run
     * goes to it.
     */
    private SendLogCallback logCallback;

    // The system property thermal.log.server (the log-server stand-in) replaces the placeholder host.
    private final String defaultUploadLogPath = System.getProperty("thermal.log.server", "https://www.log-server.example") + "/api/1.0/send";
    /**
     * Base path of the latest run, kept so cleanup after the last or a failed upload can find the
     * zip and crash directories again.
     */
    private String pathTransmittedByUploadMethod;

    public UploadServer(Context context) {
        mContext = context;
    }

    /**
     * Empty or null keys are ignored, so the previous key stays in place.
     */
    public void setSecretKey(String secretKey) {
        if (!TextUtils.isEmpty(secretKey)) {
            upLoadKey = secretKey;
        }
    }

    public synchronized void uploadAppLog(String url, SendLogCallback callback, final String path, final boolean isLog) {
        // An empty or null url falls back to the default endpoint.
        if (TextUtils.isEmpty(url)) {
            url = defaultUploadLogPath;
        }

        logCallback = callback;

        // Without a base path the call returns at once with code 303 and starts no background
        // work; with a null callback nothing is reported.
        if (TextUtils.isEmpty(path)) {
            if (logCallback != null) {
                logCallback.sendLogFail(303, "Not enable write file.", isLog);
            }
            return;
        }

        // Stored before the background task starts, because cleanup reads this field rather than
        // the path argument.
        pathTransmittedByUploadMethod = path;
        // Normalized once here so every queued task posts to the same address.
        final String logURL = checkURL(url);
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Zipping happens inside checkFile, so initUploadLogRunnableList only finds zips
                // after checkFile returned true; either false result reports 301.
                if (checkFile(isLog, path)
                        && initUploadLogRunnableList(logURL, getLogsPathFile(path, isLog), isLog)) {
                    startUploadLogOneByOne(isLog);
                } else {
                    if (logCallback != null) {
                        logCallback.sendLogFail(301, "Log file does not exist.", isLog);
                    }
                }
            }
        });
    }

    private boolean checkFile(boolean isLog, String path) {
        // Null becomes "", so the equals check below covers null and empty alike.
        if (TextUtils.isEmpty(path)) {
            path = "";
        }

        if (path == null || path.equals("")) {
            return false;
        }

        File logsFile = getLogsPathFile(path, isLog);
        if (!logsFile.exists()) {
            return false;
        }

        // listFiles returns null when the path is not a readable directory; that case is treated
        // like an empty directory.
        File[] childFileArray = logsFile.listFiles();
        if (childFileArray == null || childFileArray.length == 0) {
            return false;
        }

        // Packs the whole directory into the zip directory that ZipUtil.getZipFilePath derives for
        // this directory and log kind; its result is not checked, so true here only means there
        // was something to pack.
        ZipUtil.zipFolder(logsFile.getAbsolutePath(), ZipUtil.getZipFilePath(logsFile, isLog), MAX_UPLOAD_ZIP_FILE_SIZE);
        return true;
    }

    private String checkURL(String url) {
        if (!url.startsWith(HTTPS_PREFIX) && !url.startsWith(HTTP_PREFIX)) {
            url = HTTP_PREFIX + url;
        }
        return url;
    }

    /**
     * Pending upload tasks of the current run, consumed from the head by startUploadLogOneByOne.
     */
    List<Runnable> uploadLogList;

    // 通过IO流上传文件，有多少个文件就需要上传多少次
    private boolean initUploadLogRunnableList(final String logURL, File logsFile, final boolean isLog) {
        // A fresh list drops any tasks left from an earlier run.
        uploadLogList = new LinkedList<>();
        File zipFilePath = new File(ZipUtil.getZipFilePath(logsFile, isLog));

        if (!zipFilePath.exists()) {
            return false;
        }

        File[] zipFileList = zipFilePath.listFiles();
        if (zipFileList == null || zipFileList.length <= 0) {
            return false;
        }

        // Each non-null zip entry gets its own task, so three zips give three queued tasks.
        for (final File zipFile : zipFileList) {
            if (zipFile != null) {
                Log.e(TAG, "zipFile:" + zipFile.getAbsolutePath());
                Runnable uploadRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Device parameters are gathered when the task runs, so they use the
                        // secret key set at that moment, together with this zip's path.
                        uploadAppLog(logURL, DeviceUtils.collectInfo2Server(mContext, upLoadKey, isLog), zipFile.getAbsolutePath(), isLog);
                    }
                };
                uploadLogList.add(uploadRunnable);
            }
        }
        // True even if every entry was null; the empty queue then makes the run report success at
        // once.
        return true;
    }

    private void startUploadLogOneByOne(boolean isLog) {
        // An empty queue means every queued zip was accepted, or none was queued, so success is
        // reported and the zip directory removed.
        if (uploadLogList == null || uploadLogList.size() == 0) {
            if (logCallback != null) {
                logCallback.sendLogSuccess(isLog);
            }
            deleteZipFileDirectory(isLog);
            // Only crash logs are wiped after success; the normal log directory keeps its files.
            if (!isLog) {
                deleteCrashLogAfterUploadSucceeded();
            }
            return;
        }

        // Runs the head task on ThreadPool and drops it; the next task starts only from
        // handleLogResponse once the server accepts this zip.
        ThreadPool.execute(uploadLogList.get(0));
        uploadLogList.remove(0);
    }

    /**
     * Removes the whole zip directory derived from the stored base path; does nothing when no path
     * was stored.
     */
    private void deleteZipFileDirectory(boolean isLog) {
        if (!ToolUtils.isEmptyCharSequence(pathTransmittedByUploadMethod)) {

            File logsPathFile = getLogsPathFile(pathTransmittedByUploadMethod, isLog);
            File zipDirectoryFile = new File(ZipUtil.getZipFilePath(logsPathFile, isLog));
            if (zipDirectoryFile.exists()) {
                LocalFileUtils.INSTANCE.deleteRecursively(zipDirectoryFile);
            }
        }
    }

    /**
     * Deletes the crash directory with its contents, then recreates it empty so later crash logs
     * have a place to go.
     */
    private void deleteCrashLogAfterUploadSucceeded() {
        if (!ToolUtils.isEmptyCharSequence(pathTransmittedByUploadMethod)) {
            File logsPathFile = getLogsPathFile(pathTransmittedByUploadMethod, false);
            LocalFileUtils.INSTANCE.deleteRecursively(logsPathFile);
            if (!logsPathFile.exists()) {
                Log.e(TAG, "logsFile.mkdirs() result is: " + logsPathFile.mkdirs());
            }
        }
    }

    // 上传服务器
    @SuppressWarnings("all")
    private synchronized void uploadAppLog(final String urlPath, Map<String, String> param,
                                           String zipFilePath, boolean isLog) {
        int res = 0;
        byte[] fileData = null;
        File file = new File(zipFilePath);
        /** 读取文件 */
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            // available() is taken as the file size, so the whole zip is held in one array; a
            // single read fills it and res is the number of bytes read.
            fileData = new byte[is.available()];
            res = is.read(fileData);
            if (res == 0) {
                Log.d(TAG, "is.read is 0");
            }

        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, e.toString());
        } finally {
            // 关闭流
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            // The zip is deleted whether or not the read worked, so each zip is tried only once
            // and a failed post cannot be resent from this file.
            if (!file.delete()) {
                Log.e(TAG, "file delete fail.");
            }
        }

        DataOutputStream output = null;
        InputStream is_in = null;
        HttpURLConnection conn = null;
        try {
            // init with null key and trust managers uses the platform defaults, with a fresh
            // SecureRandom.
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            sslcontext.init(null, null, new SecureRandom());
            // These setters apply only to this connection, not to other connections in the process.
            URL url = new URL(urlPath);

            if (urlPath.toLowerCase().startsWith(HTTPS_PREFIX)) {
                HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
                httpsConn.setSSLSocketFactory(sslcontext.getSocketFactory());  //设置https证书
                httpsConn.setHostnameVerifier(new MyHostnameVerifier());  //只接受上传服务器的域名
                conn = httpsConn;
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }

            // 允许输入输出流
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(TIME_OUT);
            conn.setReadTimeout(TIME_OUT);
            // 使用POST方法
            conn.setRequestMethod("POST");
            // 设置请求头参数
            conn.setRequestProperty("Content-Type", MULTIPART_FROM_DATA + "; boundary=----" +
                    BOUNDARY);
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("User-Agent", "glog");
            conn.setRequestProperty("Accept-Encoding", "gzip");
            // Headers must be set before connect; the body written through getOutputStream below
            // forms the request.
            conn.connect();

            output = new DataOutputStream(conn.getOutputStream());
            /**************************其他业务参数用key-value**********************/
            StringBuilder sb = new StringBuilder();
            // Each text field is a delimiter line, a Content-Disposition line, a blank line and
            // the value, repeated for each key read from param; a missing key is written as the
            // text "null" by string concatenation.
            sb.append(PREFIX + BOUNDARY + LINEND);
            // 表示是表单项文本形式
            sb.append("Content-Disposition: form-data; name=\"appID\"" + LINEND);
            sb.append(LINEND);
            sb.append(param.get("appID") + LINEND);

            sb.append(PREFIX + BOUNDARY + LINEND);
            sb.append("Content-Disposition: form-data; name=\"type\"" + LINEND);
            sb.append(LINEND);
            // type and client_type must hold integer text, since Integer.parseInt is applied; " 7"
            // with a space would throw NumberFormatException.
            sb.append(Integer.parseInt(param.get("type")) + LINEND);

            sb.append(PREFIX + BOUNDARY + LINEND);
            sb.append("Content-Disposition: form-data; name=\"client_type\"" + LINEND);
            sb.append(LINEND);
            sb.append(Integer.parseInt(param.get("client_type")) + LINEND);

            sb.append(PREFIX + BOUNDARY + LINEND);
            sb.append("Content-Disposition: form-data; name=\"device_id\"" + LINEND);
            sb.append(LINEND);
            sb.append(param.get("device_id") + LINEND);

            sb.append(PREFIX + BOUNDARY + LINEND);
            sb.append("Content-Disposition: form-data; name=\"device_type\"" + LINEND);
            sb.append(LINEND);
            sb.append(param.get("device_type") + LINEND);

            sb.append(PREFIX + BOUNDARY + LINEND);
            sb.append("Content-Disposition: form-data; name=\"system_version\"" + LINEND);
            sb.append(LINEND);
            sb.append(param.get("system_version") + LINEND);

            sb.append(PREFIX + BOUNDARY + LINEND);
            sb.append("Content-Disposition: form-data; name=\"name\"" + LINEND);
            sb.append(LINEND);
            sb.append(param.get("name") + LINEND);

            sb.append(PREFIX + BOUNDARY + LINEND);
            sb.append("Content-Disposition: form-data; name=\"version_name\"" + LINEND);
            sb.append(LINEND);
            sb.append(param.get("version_name") + LINEND);

            sb.append(PREFIX + BOUNDARY + LINEND);
            sb.append("Content-Disposition: form-data; name=\"version_code\"" + LINEND);
            sb.append(LINEND);
            // An empty or missing version_code is sent as 999; otherwise it must parse as an
            // integer.
            if (!TextUtils.isEmpty(param.get("version_code"))) {
                sb.append(Integer.parseInt(param.get("version_code")) + LINEND);
            } else {
                sb.append("999" + LINEND);
            }

            sb.append(PREFIX + BOUNDARY + LINEND);
            sb.append("Content-Disposition: form-data; name=\"ip\"" + LINEND);
            sb.append(LINEND);
            sb.append(param.get("ip") + LINEND);

            sb.append(PREFIX + BOUNDARY + LINEND);
            sb.append("Content-Disposition: form-data; name=\"secretkey\"" + LINEND);
            sb.append(LINEND);
            sb.append(param.get("secretkey") + LINEND);

            sb.append(PREFIX + BOUNDARY + LINEND);
            sb.append("Content-Disposition: form-data; name=\"network_type\"" + LINEND);
            sb.append(LINEND);
            sb.append(param.get("network_type") + LINEND);

            sb.append(PREFIX + BOUNDARY + LINEND);
            sb.append("Content-Disposition: form-data; name=\"root\"" + LINEND);
            sb.append(LINEND);
            sb.append(param.get("root") + LINEND);

            sb.append(PREFIX + BOUNDARY + LINEND);
            sb.append("Content-Disposition: form-data; name=\"encrypt\"" + LINEND);
            sb.append(LINEND);
            sb.append(param.get("encrypt") + LINEND);

            /** 发送文件格式数据 */
            sb.append(PREFIX + BOUNDARY + LINEND);
            // The file part carries the zip's own name and ends its headers with a blank line,
            // after which the raw zip bytes follow directly.
            sb.append("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + LINEND);
            sb.append("Content-Type: application/zip" + LINEND);
            sb.append(LINEND);
            output.write(sb.toString().getBytes("UTF-8"));
            //写入文件数据
            if (fileData != null) {
                // If opening or sizing the file failed, fileData stays null and the part is sent
                // with no content.
                output.write(fileData);
            }
            //结束写入
            String endData = PREFIX + BOUNDARY + PREFIX;
            // The line break ends the file content before the closing delimiter; the flush pushes
            // everything out before the response is read.
            output.write((LINEND + endData).getBytes("UTF-8"));
            output.flush();

            // Blocks until the server answers or the read timeout passes.
            int responseCode = conn.getResponseCode();

            // For status 400 and above HttpURLConnection throws here, which lands in the catch and
            // reports 211 instead of the server's status; the else branch therefore sees only
            // other non-200 codes.
            is_in = conn.getInputStream();
            StringBuilder stringBuilder = new StringBuilder();
            if (responseCode == 200) {
                int ch = 0;
                // Reads byte by byte and casts each to char, so only single-byte text is
                // reproduced exactly.
                while ((ch = is_in.read()) != -1) {
                    stringBuilder.append((char) ch);
                }

                String responseXML = stringBuilder.toString();
                handleLogResponse(responseXML, isLog);
            } else {
                handleNetworkFailed(responseCode, conn.getResponseMessage(), isLog);
            }
        } catch (IOException | KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Connection, TLS setup and stream errors all report 211 and clear the zip directory,
            // ending the run.
            handleNetworkFailed(211, "Upload fail.", isLog);
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            if (is_in != null) {
                try {
                    is_in.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }

            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Installed only on the HTTPS connection opened by the upload method, where it defers to the
     * platform default verifier.
     */
    private static class MyHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            // The host name must match the server certificate, as the platform check requires.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }

    /**
     * Appends the package name and logs/ or crashs/ unless the path already ends with that folder;
     * "/sdcard/a" with isLog true and package com.x gives "/sdcard/a/com.x/logs/". The slash added
     * first lets both forms compare alike.
     */
    private File getLogsPathFile(final String path, boolean isLog) {
        String logsFilePath = path;
        if (!logsFilePath.endsWith("/")) {
            logsFilePath = logsFilePath + "/";
        }

        if (isLog) {
            if (!logsFilePath.endsWith("/logs/")) {
                logsFilePath = logsFilePath + mContext.getPackageName() + "/logs/";
            }
        } else {
            if (!logsFilePath.endsWith("/crashs/")) {
                logsFilePath = logsFilePath + mContext.getPackageName() + "/crashs/";
            }
        }

        return new File(logsFilePath);
    }

    private void handleLogResponse(String responseXML, boolean isLog) {
        Log.d(TAG, "handleLogResponse::" + responseXML);
        // parseXml pulls the status code from the body; "200" continues with the next queued zip,
        // and any other code must parse as an integer for the failure report.
        String code = ToolUtils.parseXml(responseXML);
        if (code.equals("200")) {
            startUploadLogOneByOne(isLog);
        } else {
            Log.d(TAG, "failed ---- 10");
            handleNetworkFailed(Integer.parseInt(code), "Server params error.", isLog);
        }
    }

    /**
     * Reports the failure and removes the zip directory; the queue is not advanced, so remaining
     * zips are not sent.
     */
    private void handleNetworkFailed(int responseCode, String responseMessage, boolean isLog) {
        if (logCallback != null) {
            logCallback.sendLogFail(responseCode, responseMessage, isLog);
        }

        deleteZipFileDirectory(isLog);
    }
}
