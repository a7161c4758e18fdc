/*
 * Narrows the constructor to ProgressStatus and IndexedPosition, so the casts in LivePreview
 * always hold.
 */
package player.view;

import android.view.SurfaceHolder;

import player.view.param.IndexedPosition;
import player.view.param.ProgressStatus;

public class LiveView extends LivePreview {
    public LiveView(final SurfaceHolder holder, final ProgressStatus status, final IndexedPosition position) {
        super(holder, status, position);
    }
}
