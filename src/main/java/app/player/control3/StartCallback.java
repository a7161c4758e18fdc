/*
 * Turns the component's error event into an onStop notification posted to the main handler,
 * without changing any playback state itself.
 */
package app.player.control3;

import app.core.codec.Player2;

//播放监听回调实现
class StartCallback implements Player2.ErrorListener
{
    //owner 播放器管理者实例
    final PlaybackController owner;

    StartCallback(final PlaybackController owner)
    {
        this.owner = owner;
    }

    /**
     * 回调
     * 在主线程通知播放停止
     */
    @Override
    public void onError()
    {
        this.owner.mainHandler.post(new StopRunnable2(this));
    }
}
