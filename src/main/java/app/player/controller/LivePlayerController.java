/*
 * Controller for LivePlaySession backed by a PlaybackController; each extra action enqueues a new
 * command on that controller, and the time getters read it directly.
 */
package app.player.controller;

import app.player.callback.TimedPlayerCallback;
import app.player.control3.PlaybackController;
import app.player.session.LivePlaySession;
import player.command.resume.PauseCommand;
import player.command.resume.ResumeCommand;
import player.command.resume.SeekCommand;

/**
 * 直播控制器
 */
public class LivePlayerController extends AbstractPlayerController<LivePlaySession, TimedPlayerCallback, PlaybackController>
        implements LivePlayerControl {
    public LivePlayerController(LivePlaySession playParam, TimedPlayerCallback callbacks) {
        super(playParam, callbacks);
    }

    @Override
    protected PlaybackController createPlayer(LivePlaySession playParam, TimedPlayerCallback callbacks) {
        // Called from the base constructor; builds the PlaybackController from the session and the
        // timed callbacks.
        return new PlaybackController(playParam, callbacks);
    }

    @Override
    public boolean pause() {
        return new ResumeCommand(this.player).enqueue();
    }

    @Override
    public boolean isSeekable() {
        return this.player.isPaused();
    }

    @Override
    public boolean resume() {
        return new PauseCommand(this.player).enqueue();
    }

    @Override
    public long getTotalTime() {
        // Total and played times come unchanged from PlaybackController's getFileTime2 and
        // getPlayedTime2.
        return this.player.getFileTime2();
    }

    @Override
    public boolean seek() {
        return new SeekCommand(this.player).enqueue();
    }

    @Override
    public long getPlayedTime() {
        return this.player.getPlayedTime2();
    }

}
