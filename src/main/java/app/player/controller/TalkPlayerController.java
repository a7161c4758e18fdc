/*
 * Controller for LivePlayParam sessions that drives a RecordTask. pause and resume enqueue new
 * controller objects on it, and isConfigured reports its paused state.
 */
package app.player.controller;

import app.player.callback.LiveCallback;
import app.player.control2.PauseController;
import app.player.control2.ResumeController;
import app.player.control3.RecordTask;
import app.player.session.LivePlayParam;

/**
 * 对讲播放 . 用LiveCallback
 */
public class TalkPlayerController extends AbstractPlayerController<LivePlayParam, LiveCallback, RecordTask>
        implements TalkPlayerControl {
    public TalkPlayerController(LivePlayParam playParam, LiveCallback callbacks) {
        super(playParam, callbacks);
    }

    @Override
    protected RecordTask createPlayer(LivePlayParam playParam, LiveCallback callbacks) {
        // Called from the base constructor; pairs the session with the LiveCallback in a new
        // RecordTask.
        return new RecordTask(playParam, callbacks);
    }

    @Override
    public boolean pause() {
        return new ResumeController(this.player).enqueue();
    }

    @Override
    public boolean isConfigured() {
        // Reads the value directly from the RecordTask's isPaused.
        return player.isPaused();
    }

    @Override
    public boolean resume() {
        return new PauseController(this.player).enqueue();
    }

}
