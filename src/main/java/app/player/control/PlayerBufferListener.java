/*
 * Player callback that also receives buffer-update events for a play window view.
 */
package app.player.control;

import app.player.view.PlayWindowView;

public interface PlayerBufferListener<PROXY extends PlayWindowView> extends PlayerCallback<PROXY> {

    void onBufferUpdate(PROXY proxy);

}
