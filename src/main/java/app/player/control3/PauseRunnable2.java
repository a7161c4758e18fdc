/*
 * Posted to the main handler after a pause succeeds; it calls onPause on the owner's callback.
 */
package app.player.control3;

//暂停回调
class PauseRunnable2 implements Runnable
{
    final PlaybackController owner;

    PauseRunnable2(final PlaybackController owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        //通知暂停
        this.owner.playerCallback.onPause();
    }
}
