/*
 * Passes the playback component's start event straight to the owner's handlePlayException, which
 * runs on the caller's thread.
 */
package app.player.control3;

import app.core.codec.Player2;

//播放异常回调
class CompletionCallback implements Player2.StartListener
{
    final ReplayPlayer owner;

    CompletionCallback(final ReplayPlayer owner)
    {
        this.owner = owner;
    }

    //播放组件回调 错误事件 回放处理
    @Override
    public void onStart()
    {
        owner.handlePlayException();
    }
}
