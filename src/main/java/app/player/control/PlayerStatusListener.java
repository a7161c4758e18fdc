/*
 * Player callback adding resume-with-error, buffering and seek-done events for a play window view.
 */
package app.player.control;

import gaia.error.ErrorInfo;
import app.player.view.PlayWindowView;

public interface PlayerStatusListener<PROXY extends PlayWindowView> extends PlayerCallback<PROXY> {

    void onResume(PROXY proxy, ErrorInfo error);

    void onBuffering(PROXY proxy);

    void onSeekDone(PROXY proxy);

}
