/*
 * Adds pause, resume, seek and played- and total-time queries to the basic controller for
 * LivePlaySession.
 */
package app.player.controller;

import app.player.session.LivePlaySession;

/**
 * 播放器控制
 */
public interface LivePlayerControl extends PlayerController<LivePlaySession> {
    boolean resume();

    long getPlayedTime();

    long getTotalTime();

    boolean isSeekable();//是否可以拖动的

    boolean seek();

    boolean pause();
}
