/*
 * Passes each progress value from the playback component to the main handler, where a
 * ProgressRunnable delivers it to the owner's timed callback.
 */
package app.player.control3;

import app.core.codec.Player2;

class ProgressCallback implements Player2.ProgressListener
{
    final PlaybackController owner;

    ProgressCallback(final PlaybackController owner)
    {
        this.owner = owner;
    }

    /**
     * 设置播放进度状态
     */
    @Override
    public void onProgress(final long progress)
    {
        //将进度信息发送到主线程
        this.owner.mainHandler.post(new ProgressRunnable(this, progress));
    }
}
