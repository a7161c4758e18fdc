/*
 * Adds pause, resume and a configured-state query for LivePlayParam sessions.
 */
package app.player.controller;

import app.player.session.LivePlayParam;

/**
 * 对讲 播放器控制
 */
public interface TalkPlayerControl extends PlayerController<LivePlayParam> {
    boolean resume();

    boolean isConfigured();

    boolean pause();
}
