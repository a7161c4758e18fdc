package hik.pm.widget.augustus.window.display.view;

import android.view.View;

/** Player type refresh runnable, which is called back when the player type is switched */
class PlayerTypeRefreshRunnable implements Runnable {
    private final WindowItemPlayViewRow row;

    PlayerTypeRefreshRunnable(WindowItemPlayViewRow row) {
        this.row = row;
    }

    @Override
    public void run() {
        // Both children are hidden first, so exactly one is visible afterwards for either type.
        row.surfaceView.setVisibility(View.GONE);
        row.textureView.setVisibility(View.GONE);
        // The type is read when the task runs, so several quick switches end up showing only the
        // latest type.
        switch (row.playerType) {
            case SURFACE:
                row.surfaceView.setVisibility(View.VISIBLE);
                break;
            case TEXTURE:
                row.textureView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
