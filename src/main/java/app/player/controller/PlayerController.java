/*
 * Common control contract for sessions of type PARAM: boolean actions return the result of queuing
 * in AbstractPlayerController, alongside state queries and session access.
 */
package app.player.controller;

import app.player.session.PlaySession;

/**
 * 播放器控制 封装 起播  停止
 */
public interface PlayerController<PARAM extends PlaySession> {

    boolean start();//开始地

    boolean stop();//结束的

    void stopPlayer();

    boolean openSound();

    boolean closeSound();

    void clear();

    boolean capture();

    boolean isPaused();

    boolean stopRecord();

    boolean isLive();

    boolean startRecord();

    boolean isPlaying();

    PARAM getParam();

}
