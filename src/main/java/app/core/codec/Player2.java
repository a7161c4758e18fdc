/*
 * Contract for a player: setters for start, error, progress, end, space and save listeners; file
 * operations by time (seekTo, getPlayedTime2, getFileTime2); sound, pause and resume, and start
 * and stop control; and queries for frame data, video size, readiness and stream info. The nested
 * listener interfaces each declare one method, and ProgressListener receives the progress as a
 * long.
 */
package app.core.codec;

import gaia.error.ErrorInfo;
import app.stream.saver.RecordCallbacks;
import player.view.param.ChannelItem;
import player.view.param.DeviceItem;
import player.view.param.FrameRateProvider;

import java.util.List;

public interface Player2 {

    void setStartCallback(StartListener cb);

    void setErrorCallback(ErrorListener cb);

    void setProgressCallback(ProgressListener cb);

    void setEndCallback(EndListener cb);

    void setSpaceCallback(RecordCallbacks.SpaceListener cb);

    void setSaveCallback(RecordCallbacks.SaveCallback cb);

    boolean seekTo(long picTime);

    boolean openFile2(String filePath);

    boolean prepare(String channelInfo, String streamType);

    boolean configureView(boolean index, FrameRateProvider dev, FrameRateProvider ch);

    boolean enableSound();

    boolean disableSound();

    FrameData getFrameData();

    boolean resume();

    int getPlayedTime2();

    long getFileTime2();

    int getVideoWidth();

    int getVideoHeight();

    boolean isReady();

    boolean stopRecord();

    ErrorInfo getStreamInfo();

    boolean pause();

    boolean start();

    boolean stop();

    public interface StartListener {
        void onStart();
    }

    public interface ErrorListener {
        void onError();
    }

    public interface ProgressListener {
        void onProgress(long progress);
    }

    public interface EndListener {
        void onEnd();
    }

    /**
     * Receives the device and channel lists together in one call.
     */
    public interface StreamInfoListener {
        void onItemsChanged(List<DeviceItem> devices, List<ChannelItem> channels);
    }
}
