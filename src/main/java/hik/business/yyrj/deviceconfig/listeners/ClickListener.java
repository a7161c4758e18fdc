/*
 * Adapts View.OnClickListener to a handler that receives a fixed numeric id with each click, so
 * one handler can serve several views.
 */
package hik.business.yyrj.deviceconfig.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickHandler handler;
    final int clickId;

    public ClickListener(ClickHandler handler, int clickId) {
        this.handler = handler;
        this.clickId = clickId;
    }

    @Override
    public void onClick(View view) {
        // The id comes from construction, so the handler tells sources apart by clickId, not by
        // the view.
        handler.handleClick(clickId, view);
    }

    public interface ClickHandler {
        void handleClick(int clickId, View view);
    }
}
