/*
 * Holds one progress value and, when run on the main handler, gives it to onTimeChanged through
 * the listener's owner.
 */
package app.player.control3;

//进度通知
class ProgressRunnable implements Runnable
{
    final ProgressCallback callback;
    final long time;

    ProgressRunnable(final ProgressCallback callback, final long time)
    {
        this.callback = callback;
        this.time = time;
    }

    @Override
    public void run()
    {
        //处理播放事件
        this.callback.owner.playerCallback.onTimeChanged(this.time);
    }
}
