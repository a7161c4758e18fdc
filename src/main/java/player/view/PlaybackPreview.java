/*
 * Adds nothing to PlaybackView; PlayerFactory tells it apart from PlaybackSession by type and
 * gives it a different player.
 */
package player.view;

import android.view.SurfaceHolder;

import player.view.param.PlayerParams;
import player.view.param.StunInfo;
import player.view.param.TaggedPosition;

/**
 * 该类用于提供回放的数据
 **/
public class PlaybackPreview extends PlaybackView {
    public PlaybackPreview(final SurfaceHolder holder,
                           final PlayerParams status,
                           final TaggedPosition position,
                           final StunInfo params) {

        super(holder, status, position, params);
    }
}
