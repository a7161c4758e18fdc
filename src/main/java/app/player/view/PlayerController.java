/*
 * Declares the shared player lifecycle of prepare, start, stop and clear, along with sound,
 * capture, recording and state queries.
 */
package app.player.view;

public interface PlayerController {
    void prepare();

    void openSound();

    void closeSound();

    void clear();

    void capture();

    boolean isPrepared();

    void stopRecord();

    boolean isPaused();

    void startRecord();

    boolean isPlaying();

    boolean isBusy();

    void start();

    void stop();
}
