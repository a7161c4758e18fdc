/*
 * Runnable that sets its overlay to GONE; BaseOverlayView.hide posts it.
 */
package app.ui.overlay;

import android.view.View;

class HideTask implements Runnable {

    final BaseOverlayView overlay;

    HideTask(BaseOverlayView overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        this.overlay.setVisibility(View.GONE);
    }

}
