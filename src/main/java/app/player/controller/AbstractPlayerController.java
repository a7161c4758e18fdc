/*
 * Base for the player controllers. The constructor builds the PlayController through the
 * subclass's createPlayer. Most actions wrap that controller in a new command or controller object
 * and return the result of enqueue. stopPlayer and clear call clearParams and release
 * synchronously, and the state queries read the controller directly.
 */
package app.player.controller;

import app.player.callback.PlayerCallback;
import app.player.control2.StartController;
import app.player.control2.StopController;
import app.player.control3.PlayController;
import app.player.prepare.OpenController;
import app.player.prepare.PrepareController;
import app.player.session.PlaySession;
import player.command.OpenCommand;
import player.command.stop.CloseCommand;
import player.command.stop.StopCommand;

abstract class AbstractPlayerController<Param extends PlaySession, Callback extends PlayerCallback, Receiver extends PlayController> implements PlayerController<Param> {
    //播放器核心，安排子命令
    protected final Receiver player;

    /**
     * Session kept as given; getParam returns this same reference.
     */
    private final Param param;

    AbstractPlayerController(Param playParam, Callback callbacks) {
        this.param = playParam;
        // createPlayer runs inside this constructor, before subclass fields are initialised, so
        // implementations must rely only on their arguments.
        this.player = createPlayer(playParam, callbacks);
    }

    @Override
    public boolean start() {
        return new StartController(this.player).enqueue();
    }

    @Override
    public boolean stop() {
        return new StopController(this.player).enqueue();
    }

    /**
     * 停止播放器 : 清空参数
     */
    @Override
    public void stopPlayer() {
        player.clearParams();
    }


    /**
     * 下发声音开启命令
     */
    @Override
    public boolean openSound() {
        return new StopCommand(this.player).enqueue();
    }

    /**
     * 下发声音关闭命令
     */
    @Override
    public boolean closeSound() {
        return new CloseCommand(this.player).enqueue();
    }

    @Override
    public void clear() {
        this.player.release();
    }

    @Override
    public boolean capture() {
        return new OpenCommand(this.player).enqueue();
    }

    @Override
    public boolean isPaused() {
        return this.player.isOpened();
    }

    @Override
    public boolean stopRecord() {
        return new OpenController(this.player).enqueue();
    }

    @Override
    public boolean isLive() {
        return this.player.isPlaying();
    }

    @Override
    public boolean startRecord() {
        return new PrepareController(this.player).enqueue();
    }

    @Override
    public boolean isPlaying() {
        return player.isActive();
    }

    @Override
    public Param getParam() {
        return param;
    }

    protected abstract Receiver createPlayer(Param playParam, Callback callbacks);
}
