/*
 * Carries the view data shared by all players: a surface holder, a status and a position fixed at
 * construction, plus a settable flag. Subclasses return narrower status and position types by
 * casting what this class stores.
 */
package player.view;

import android.view.SurfaceHolder;

import player.view.param.ProgressPosition;
import player.view.param.StatusInfo;

public class PlayerViewBase {

    private SurfaceHolder holder = null;
    private StatusInfo status = null;
    private ProgressPosition position = null;
    private String tag = null;
    private boolean flag = false;

    public PlayerViewBase(final SurfaceHolder holder,
                          final StatusInfo  status,
                          final ProgressPosition position) {

        this.holder   = holder;
        this.status   = status;
        this.position = position;
    }

    public ProgressPosition getPosition() {
        return position;
    }

    public StatusInfo getStatus() {
        return status;
    }

    public SurfaceHolder getHolder() {
        return holder;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * The only field here with a setter.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
