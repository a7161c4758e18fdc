/*
 * Opens one live, playback or intercom stream on a client from EZStreamClientManager and blocks
 * the calling thread until the stream is confirmed, a retry after a token fetch finishes, or a
 * StreamException is thrown. start2 creates the client and attaches the weakly held callback, then
 * startStream calls the start method for the mode. Codes 7, 8, 25406, 25411 and 25413 make it
 * register with TokenCallbackRegistry, wait, and call startStream again. Otherwise it waits up to
 * 15 seconds on previewLatch and checks loadSucceeded. stopStream counts down both latches before
 * stopping, so a thread blocked in a start returns instead of hanging.
 */
package app.oblatix.stream;

import com.oblatix.stream.EZStreamCallback;
import com.oblatix.stream.EZStreamClient;
import com.oblatix.stream.EZStreamClientManager;
import com.oblatix.stream.InitParam;

import app.oblatix.errors.ServiceErrorTable;
import app.oblatix.errors.StreamErrorTable;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

public class StreamLoader implements TokenCallbackRegistry.TokenCallback {
    /**
     * Held weakly so the loader does not keep the listener alive; once the listener is collected,
     * onReady is skipped.
     */
    private final WeakReference<StreamListener> listenerRef;
    /*終端类型*/
    private PlayMode mode;
    /*初始化参数*/
    private InitParam initParam;
    private EZStreamClient client;
    private EZStreamCallback callback;
    /**
     * Only intercom starts update this field, which keeps the raw negative or non-negative start
     * result; it stays -1 until then.
     */
    private int lastResult;
    /*token是否已经获取成功*/
    private boolean tokenReady;
    /**
     * Filled by onTokenResult or by a timeout and thrown when a wait ends without success. It is
     * cleared at the start of each attempt, so an error from an earlier round is not thrown again.
     */
    private StreamException loadError;
    /*取流的结果*/
    private boolean loadSucceeded;
    /*是否需要获取token*/
    private boolean tokenRequired;
    /*取流的开始时间和结束时间*/
    /*开始时间*/
    private Calendar startTime;
    private Calendar endTime;
    /**
     * tokenLatch is made fresh in each waitForToken and counted down by onTokenResult or
     * releaseLatches. previewLatch is made fresh before each 15-second wait and counted down by
     * releaseLatches.
     */
    private CountDownLatch tokenLatch;
    private CountDownLatch previewLatch;

    /**
     * Refers to the loader weakly, so having the callback set on the client does not keep the
     * loader reachable.
     */
    private static class StreamCallback implements EZStreamCallback {
        private final WeakReference<StreamLoader> owner;

        public StreamCallback(StreamLoader loader) {
            owner = new WeakReference<>(loader);
        }
    }

    /*token回调处理*/
    @Override
    public void onTokenResult(boolean success, StreamException exception) {
        // Runs on the token fetch thread while the registry holds its lock. Both fields are
        // written before countDown, so the thread returning from await in waitForToken sees them.
        tokenReady = success;
        loadError = exception;
        if (tokenLatch != null && tokenLatch.getCount() > 0) {
            tokenLatch.countDown();
        }
    }

    /**
     * 初始化参数
     * */
    public StreamLoader(StreamListener listener, PlayMode mode, InitParam initParam) {
        listenerRef = new WeakReference<>(listener);
        this.mode = mode;
        this.initParam = initParam;
        // Writes to the caller's own InitParam object, not a copy, so the caller sees the field
        // change to -1. A null initParam fails here with a NullPointerException.
        this.initParam.iNetSDKUserId = -1;
        lastResult = -1;
        tokenReady = false;
        // One callback per loader, reused for every client that start2 creates.
        callback = new StreamCallback(this);
    }

    /**
     * Lombok's SneakyThrows lets this method throw the checked StreamException, including the one
     * rethrown from waitForToken, without declaring it.
     */
    @SneakyThrows
    private boolean startStream() {
        StreamLog.info("StreamLoader", "start load stream");
        // These resets make each attempt, including a retry after a token fetch, start from a
        // clean state.
        loadSucceeded = false;
        tokenRequired = false;
        tokenReady = false;
        loadError = null;
        int startResult;
        // client must already exist, so this path is only valid after start2 has run.
        if (mode == PlayMode.REALPLAY) {
            startResult = client.startPreview();
            StreamLog.info("StreamLoader", "mStreamClient开始预览结果=" + startResult);
        } else if (mode == PlayMode.PLAYBACK) {
            /*时间格式为20171012T190455Z*/
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
            // The pattern gives "yyyyMMdd HHmmss"; the space becomes T and Z is appended, giving
            // "yyyyMMddTHHmmssZ". setTimeRange must have been called first, or startTime is null
            // here.
            String startTimeStr = sdf.format(startTime.getTime()).replace(" ", "T") + "Z";
            String endTimeStr = sdf.format(endTime.getTime()).replace(" ", "T") + "Z";
            startResult = client.startPlayback(startTimeStr, endTimeStr, null);
        } else if (mode == PlayMode.INTERCOM) {
            startResult = client.startVoiceTalk();
        } else {
            // Reached only when mode is null, because the three enum values are all handled above;
            // code 2 is the invalid-parameters entry in ServiceErrorTable.
            throw new StreamException(ServiceErrorTable.getInstance().getTableName(), 2, this);
        }
        // Intercom reports failure as a negative result, so the code is negated: a result of
        // -25406 becomes 25406, which is a token error and triggers the retry. Preview and
        // playback treat any non-zero result as failure and use it unchanged.
        if (mode == PlayMode.INTERCOM) {
            lastResult = startResult;
            if (startResult < 0) {
                // The failed talk is stopped before the retry or the throw, so the next attempt
                // starts on a stopped client.
                client.stopVoiceTalk();
                //这个地方取出错误码
                int errorCode = -startResult;
                if ((errorCode == 8) || (errorCode == 7) || (errorCode == 25406) || (errorCode == 25411) || (errorCode == 25413)) {
                    StreamLog.info("StreamLoader", "need stream token");
                    // waitForToken calls startStream again on success, so each token retry adds
                    // one level of recursion on the same thread.
                    return waitForToken();
                } else {
                    StreamLog.info("StreamLoader", "load stream failed : " + errorCode);
                    throw new StreamException(StreamErrorTable.getInstance().getTableName(), errorCode, this);
                }
            } else {
                if (listenerRef.get() != null) {
                    // onReady fires on the calling thread as soon as start reports success, before
                    // the confirmation wait begins.
                    listenerRef.get().onReady();
                }
                //执行等待策略，这地方实际需要确保等待起来
                previewLatch = new CountDownLatch(1);
                try {
                    // Waits at most 15 seconds. An interrupt is swallowed and just ends the wait
                    // early, falling through to the loadSucceeded check.
                    previewLatch.await(15, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                }
                //如果超时时间没认可，释放对应推流资源
                if (!loadSucceeded) {
                    //退出推流
                    client.stopVoiceTalk();
                    // tokenRequired was reset to false at the start of this attempt; if it is true
                    // now, the stream is retried after a token fetch instead of failing.
                    if (tokenRequired) {
                        return waitForToken();
                    }
                    if (loadError == null) {
                        StreamLog.info("StreamLoader", "load stream time out");
                        // No other error was recorded during the wait, so the result is reported
                        // as a timeout, code 1 in ServiceErrorTable.
                        loadError = new StreamException(ServiceErrorTable.getInstance().getTableName(), 1, this);
                    }
                    throw loadError;
                } else {
                    //推流成功
                    StreamLog.info("StreamLoader", "load stream success");
                    return true;
                }
            }
        } else {
            // Preview and playback report success only as 0.
            if (startResult != 0) {
                if (mode == PlayMode.REALPLAY) {
                    // The stop matching the mode releases the failed start before retrying or
                    // throwing.
                    client.stopPreview();
                } else if (mode == PlayMode.PLAYBACK) {
                    client.stopPlayback();
                }
                int errorCode = startResult;
                if ((errorCode == 8) || (errorCode == 7) || (errorCode == 25406) || (errorCode == 25411) || (errorCode == 25413)) {
                    StreamLog.info("StreamLoader", "need stream token");
                    /*取流的时候如果当前没有token信息，需要开启线程重新获取token*/
                    return waitForToken();
                } else {
                    StreamLog.info("StreamLoader", "load stream failed : " + errorCode);
                    throw new StreamException(StreamErrorTable.getInstance().getTableName(), errorCode, this);
                }
            } else {
                if (listenerRef.get() != null) {
                    listenerRef.get().onReady();
                }
                //执行等待策略，这地方实际需要确保等待起来
                previewLatch = new CountDownLatch(1);
                try {
                    // Same bounded, interrupt-swallowing wait as the intercom branch.
                    previewLatch.await(15, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                }
                //如果超时时间没认可，释放对应推流资源
                if (!loadSucceeded) {
                    //退出推流
                    if (mode == PlayMode.REALPLAY) {
                        client.stopPreview();
                    } else if (mode == PlayMode.PLAYBACK) {
                        client.stopPlayback();
                    }
                    if (tokenRequired) {
                        return waitForToken();
                    }
                    //取流失败
                    if (loadError == null) {
                        StreamLog.info("StreamLoader", "load stream time out");
                        loadError = new StreamException(ServiceErrorTable.getInstance().getTableName(), 1, this);
                    }
                    throw loadError;
                } else {
                    //取流成功
                    StreamLog.info("StreamLoader", "load stream success");
                    return true;
                }
            }
        }
    }

    /*释放本地等待*/
    private void releaseLatches() {
        // Counting down both latches wakes a thread blocked in waitForToken or in the 15-second
        // wait. With tokenReady false or loadSucceeded false, that thread then throws loadError or
        // the timeout error.
        if (tokenLatch != null && tokenLatch.getCount() > 0) {
            tokenLatch.countDown();
        }
        /*取流*/
        if (previewLatch != null && previewLatch.getCount() > 0) {
            previewLatch.countDown();
        }
    }

    /**
     * 等待token的获取，成功后重新取流
     */
    private boolean waitForToken() throws StreamException {
        // A fresh latch and a reset tokenReady keep a success from an earlier round from letting
        // this wait pass without a new token result.
        tokenLatch = new CountDownLatch(1);
        tokenReady = false;
        // Either starts a new fetch thread or joins one already running; both cases end with
        // onTokenResult.
        TokenCallbackRegistry.getInstance().register(this);
        try {
            // This wait has no timeout; only a registry notification or stopStream releases it.
            tokenLatch.await();
        } catch (InterruptedException e) {
        }
        // For example, when the device list is empty, TokenFetchTask reports failure with code 4,
        // and that exception is thrown here.
        if (!tokenReady) {
            if (loadError == null) {
                StreamLog.info("StreamLoader", "handle stream token time out");
                loadError = new StreamException(ServiceErrorTable.getInstance().getTableName(), 1, this);
            }
            throw loadError;
        }
        // With tokens in place, the whole start sequence runs again from its resets.
        return startStream();
    }

    /**
     * 取流的开始时间和结束时间
     * 这两个值通过set传入
     *
     * @param startTime startTime
     * @param endTime   endTime
     */
    public void setTimeRange(Calendar startTime, Calendar endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    //这个地方停止取流
    @SneakyThrows
    public boolean stopStream() throws StreamException {
        // With no client, either never started or already stopped, the call returns true, so
        // repeated stops are harmless.
        if (client == null) {
            return true;
        }
        int stopResult = -1;
        //这个地方关闭对应的推流事项，之后所有等待都直接释放，避免假死
        releaseLatches();
        if (client != null) {
            PlayMode streamType = mode;
            if (streamType == PlayMode.REALPLAY) {
                stopResult = client.stopPreview();
                StreamLog.info("StreamLoader", "mStreamClient关闭预览结果=" + stopResult);
            } else if (streamType == PlayMode.PLAYBACK) {
                stopResult = client.stopPlayback();
                StreamLog.info("StreamLoader", "mStreamClient关闭回放结果=" + stopResult);
            } else if (streamType == PlayMode.INTERCOM) {
                stopResult = client.stopVoiceTalk();
                StreamLog.info("StreamLoader", "mStreamClient关闭对讲结果=" + stopResult);
            }
            // The callback is detached and the client dropped so that the next start2 builds a new
            // client.
            client.setCallback(null);
            client = null;
        }
        // stopResult stays -1 when mode is null, so that case is thrown as stream error code -1.
        if (stopResult != 0) {
            StreamLog.info("StreamLoader", "stop load stream failed : " + stopResult);
            throw new StreamException(StreamErrorTable.getInstance().getTableName(), stopResult, this);
        } else {
            return true;
        }
    }

    /**
     * Creates a new client on each call and blocks until the stream is confirmed; it returns true
     * or throws a StreamException.
     */
    public boolean start2() throws StreamException {
        /*首先需要获取对应的流对象*/
        client = EZStreamClientManager.create(null).createClient(initParam);
        client.setCallback(callback);
        return startStream();
    }

    /**
     * Told once a start call has succeeded, before confirmation of the stream is awaited.
     */
    public interface StreamListener {
        void onReady();
    }
}
