/*
 * Contract for a playback container that reports its view type and application Context.
 */
package app.player.view;

import android.content.Context;

import app.player.types.PlayerViewType;

/**
 * 播放容器, 具备播放的资格
 *
 */
public interface PlayerHost {

    PlayerViewType getPlayViewType();

    Context getApplicationContext();
}
