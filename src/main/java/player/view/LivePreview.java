/*
 * Reads its status and position back as ProgressStatus and IndexedPosition; those casts throw
 * ClassCastException when the constructor got other StatusInfo or ProgressPosition subtypes, and
 * they pass null through.
 */
package player.view;

import android.view.SurfaceHolder;

import app.core.codec.Player2;
import player.view.param.IndexedPosition;
import player.view.param.ProgressPosition;
import player.view.param.ProgressStatus;
import player.view.param.StatusInfo;

public class LivePreview extends PlayerViewBase {
    private Player2.StreamInfoListener callback = null;

    public LivePreview(final SurfaceHolder holder, final StatusInfo status, final ProgressPosition position) {
        super(holder, status, position);
    }

    public IndexedPosition getLiveParams() {
        return (IndexedPosition) super.getPosition();
    }
    
    @Override
    public ProgressStatus getStatus() {
        return (ProgressStatus) super.getStatus();
    };
}
