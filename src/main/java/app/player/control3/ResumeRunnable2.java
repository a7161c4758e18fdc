/*
 * Posted to the main handler after a resume succeeds; it calls onResume on the owner's callback.
 */
package app.player.control3;

//继续播放指令实现
class ResumeRunnable2 implements Runnable
{
    final PlaybackController owner;

    ResumeRunnable2(final PlaybackController owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        //通知继续播放
        this.owner.playerCallback.onResume();
    }
}
