/*
 * Run on the main handler after a component error, it reaches the controller through the listener
 * and calls onStop.
 */
package app.player.control3;

//通知播放停止
class StopRunnable2 implements Runnable
{
    final StartCallback callback;

    StopRunnable2(StartCallback callback)
    {
        this.callback = callback;
    }

    /**
     * 回调外部 播放结束
     */
    @Override
    public void run()
    {
        this.callback.owner.playerCallback.onStop();
    }
}
