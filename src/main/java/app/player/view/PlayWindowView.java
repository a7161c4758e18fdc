/*
 * Describes one play window: loading and play-view visibility, center button and icon animation,
 * size, selection and event type, and access to its surface, row widget and player controllers.
 */
package app.player.view;

import app.player.types.PlayAction;
import app.player.types.PlayerViewType;
import app.player.types.WindowEventType;
import hik.pm.widget.augustus.window.display.view.WindowItemPlayViewRow;

public interface PlayWindowView {

    void showLoading();

    void setSize(int width, int height);

    void setPlayAction(PlayAction playAction);

    void refreshView();

    void hideLoading();

    void startIconAnimation();

    void hidePlayView();

    void hideCenterButton();

    void showPlayView();
    PlayerViewType getCurrPlayerType();

    /**
     * Of these controllers, only FilePlayer is shown extending PlayerController, where it adds
     * seeking and pausing.
     */
    FilePlayer getFilePlayController();

    LivePlayer getLivePlayController();

    PlaybackPlayer getPlayBackController();

    PlayerHost getSurfaceView();

    WindowItemPlayViewRow getWindowItemPlayViewRow();

    boolean isSelected();

    void setCurrWindowEventType(WindowEventType eventType);

    void setPlayerViewType(PlayerViewType type);
}
