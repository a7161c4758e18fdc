/*
 * Holds a window's PTZ direction arrows in three maps keyed by PtzCommand, with ways to stop their
 * frame animations, make them all invisible, clear the stored direction on hide and post a
 * refresh. onInit fills the maps from the inflated layout, and onAfterInit then stops every
 * animation, hides every arrow and hides the container, so a new container starts with nothing
 * shown and no direction. Showing arrows goes through a posted RefreshContainerRunnable.
 */
package hik.pm.widget.augustus.window.display.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.augustus.res.AugustusIds;
import app.augustus.res.AugustusLayouts;
import app.player.types.PtzCommand;
import app.ui.overlay.BaseOverlayView;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * <p>窗口播放器的云台总控件，包含12个箭头</p>
 */
public class WindowItemPTZArrowContainer extends BaseOverlayView {
    /**
     * Eight arrows: the four straight directions plus the four large diagonal ones.
     */
    private ConcurrentMap<PtzCommand, View> arrowsMain;
    /**
     * The same four diagonal view objects that arrowsMain holds, kept as a separate group.
     */
    private ConcurrentMap<PtzCommand, View> arrowsDiagonal;
    /**
     * Four further diagonal arrows that are in neither other map; with arrowsMain this gives
     * twelve distinct views.
     */
    private ConcurrentMap<PtzCommand, View> arrowsSub;
    // 当前云台方向，隐藏时清空
    public PtzCommand currentDirection;

    public WindowItemPTZArrowContainer(Context paramContext) {
        super(paramContext);
    }

    public WindowItemPTZArrowContainer(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    /**
     * 隐藏所有箭头
     */
    final void hideArrows() {
        // Each map is walked in turn, so the shared diagonal views are set invisible twice, which
        // leaves the result unchanged.
        Iterator<View> arrowsIt = arrowsMain.values().iterator();
        while (arrowsIt.hasNext()) {
            View arrow = arrowsIt.next();
            arrow.setVisibility(View.INVISIBLE);
        }
        arrowsIt = arrowsDiagonal.values().iterator();
        while (arrowsIt.hasNext()) {
            View arrow = arrowsIt.next();
            arrow.setVisibility(View.INVISIBLE);
        }
        arrowsIt = arrowsSub.values().iterator();
        while (arrowsIt.hasNext()) {
            View arrow = arrowsIt.next();
            arrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Every arrow's background must be an AnimationDrawable; a null or different background makes
     * the cast or the stop call throw.
     */
    final void stopArrowAnimations() {
        Iterator<View> arrowsIt = arrowsMain.values().iterator();
        while (arrowsIt.hasNext()) {
            View arrow = arrowsIt.next();
            ((AnimationDrawable)arrow.getBackground()).stop();
        }
        arrowsIt = arrowsDiagonal.values().iterator();
        while (arrowsIt.hasNext()) {
            View arrow = arrowsIt.next();
            ((AnimationDrawable)arrow.getBackground()).stop();
        }
        arrowsIt = arrowsSub.values().iterator();
        while (arrowsIt.hasNext()) {
            View arrow = arrowsIt.next();
            ((AnimationDrawable)arrow.getBackground()).stop();
        }
    }

    @Override
    protected int getRootLayoutID() {
        return AugustusLayouts.widget_augustus_window_display_item_ptz_arrow_container;
    }

    @Override
    public void hide() {
        // Clears the direction after the superclass hides the container, so once hidden it reports
        // no direction until one is set again.
        super.hide();
        currentDirection = null;
    }

    @Override
    protected void onAfterInit() {
        // Resets state on creation: every animation stopped, every arrow invisible, the container
        // hidden and currentDirection null.
        stopArrowAnimations();
        hideArrows();
        hide();
    }

    @Override
    protected void onInit(Context paramContext) {
        // Capacities 8 and 4 match the number of entries each map receives.
        arrowsMain = new ConcurrentHashMap<>(8);
        ImageView arrow = findViewById(AugustusIds.arrow_up);
        arrowsMain.put(PtzCommand.UP, arrow);
        arrow = findViewById(AugustusIds.arrow_down);
        arrowsMain.put(PtzCommand.DOWN, arrow);
        arrow = findViewById(AugustusIds.arrow_left);
        arrowsMain.put(PtzCommand.LEFT, arrow);
        arrow = findViewById(AugustusIds.arrow_right);
        arrowsMain.put(PtzCommand.RIGHT, arrow);
        ImageView arrowLeftUp = findViewById(AugustusIds.arrow_left_up);
        arrowsMain.put(PtzCommand.LEFT_UP, arrowLeftUp);
        ImageView arrowLeftDown = findViewById(AugustusIds.arrow_left_down);
        // Diagonal keys follow the command names, not the view ids: the left-down view is stored
        // under DOWN_LEFT, right-up under UP_RIGHT and right-down under RIGHT_DOWN.
        arrowsMain.put(PtzCommand.DOWN_LEFT, arrowLeftDown);
        ImageView arrowRightUp = findViewById(AugustusIds.arrow_right_up);
        arrowsMain.put(PtzCommand.UP_RIGHT, arrowRightUp);
        ImageView arrowRightDown = findViewById(AugustusIds.arrow_right_down);
        arrowsMain.put(PtzCommand.RIGHT_DOWN, arrowRightDown);
        arrowsDiagonal = new ConcurrentHashMap<>(4);
        arrowsDiagonal.put(PtzCommand.LEFT_UP, arrowLeftUp);
        arrowsDiagonal.put(PtzCommand.DOWN_LEFT, arrowLeftDown);
        arrowsDiagonal.put(PtzCommand.UP_RIGHT, arrowRightUp);
        arrowsDiagonal.put(PtzCommand.RIGHT_DOWN, arrowRightDown);
        arrowsSub = new ConcurrentHashMap<>(4);
        arrow = findViewById(AugustusIds.arrow_sub_left_up);
        arrowsSub.put(PtzCommand.LEFT_UP, arrow);
        arrow = findViewById(AugustusIds.arrow_sub_left_down);
        arrowsSub.put(PtzCommand.DOWN_LEFT, arrow);
        arrow = findViewById(AugustusIds.arrow_sub_right_up);
        arrowsSub.put(PtzCommand.UP_RIGHT, arrow);
        arrow = findViewById(AugustusIds.arrow_sub_right_down);
        arrowsSub.put(PtzCommand.RIGHT_DOWN, arrow);
    }


    public void showArrows() {
        // Posted so the refresh runs on the UI thread whichever thread calls it.
        post(new RefreshContainerRunnable(this));
    }


    public WindowItemPTZArrowContainer(Context paramContext, AttributeSet paramAttributeSet,
                                       int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    public WindowItemPTZArrowContainer(Context paramContext, AttributeSet paramAttributeSet,
                                       int paramInt1, int paramInt2) {
        super(paramContext, paramAttributeSet, paramInt1, paramInt2);
    }
}
