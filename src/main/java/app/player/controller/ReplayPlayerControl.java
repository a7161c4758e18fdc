package app.player.controller;

import app.player.session.ReplaySession;

/**
 * 回放 播放器控制
 */
public interface ReplayPlayerControl extends PlayerController<ReplaySession> {

}
