/*
 * Replay controller: the base class supplies every action, and createPlayer only pairs the
 * ReplaySession with its ReplayCallback in a ReplayPlayer.
 */
package app.player.controller;

import app.player.callback.ReplayCallback;
import app.player.control3.ReplayPlayer;
import app.player.session.ReplaySession;

/**
 * 回放播放器控制
 */
public class ReplayPlayerController extends AbstractPlayerController<ReplaySession, ReplayCallback, ReplayPlayer>
        implements ReplayPlayerControl {
    public ReplayPlayerController(ReplaySession playParam, ReplayCallback callbacks) {
        super(playParam, callbacks);
    }

    @Override
    protected ReplayPlayer createPlayer(ReplaySession playParam, ReplayCallback callbacks) {
        // Runs during the base constructor, so it uses only its arguments.
        return new ReplayPlayer(playParam, callbacks);
    }
}
