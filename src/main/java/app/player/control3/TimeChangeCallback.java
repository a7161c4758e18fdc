/*
 * Posts every progress time from the codec player to RecordTask's main handler as a
 * TimeChangeRunnable.
 */
package app.player.control3;

import app.core.codec.Player2;

/**
 * 更新时间  post  主ui线程使用
 * 创建的回调
 */
class TimeChangeCallback implements Player2.ProgressListener {
    final RecordTask owner;

    TimeChangeCallback(RecordTask owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(long time) {
        owner.mainHandler.post(new TimeChangeRunnable(this, time));
    }


}
