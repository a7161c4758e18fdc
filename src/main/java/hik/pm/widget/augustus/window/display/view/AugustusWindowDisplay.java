/*
 * Single player window made of a play-view row, loading bar, center button, icon overlay and PTZ
 * arrow container, all found by id in onInit. One PlayerController, created in onInit or replaced
 * through setWindowController, is handed out under its file, live and playback interfaces, and is
 * attached or detached as selection changes. Touches reach a WindowGestureController only while
 * the window is selected, together with the current event type. UI changes are posted as small
 * runnables instead of being applied on the calling thread, and grid position and bounds are kept
 * in a WindowItemLayoutInfo.
 */
package hik.pm.widget.augustus.window.display.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.augustus.res.AugustusDrawables;
import app.augustus.res.AugustusIds;
import app.augustus.res.AugustusLayouts;
import app.player.control.PlayerController;
import app.player.session.PlaybackItem;
import app.player.types.PlayAction;
import app.player.types.PlayerViewType;
import app.player.types.WindowEventType;
import app.player.view.FilePlayer;
import app.player.view.LivePlayer;
import app.player.view.OnPlayActionListener;
import app.player.view.PlaybackPlayer;
import app.player.view.PlayerHost;
import app.player.view.PlayWindowView;
import app.ui.overlay.BaseOverlayView;
import hik.pm.widget.augustus.window.display.view.gesture.DisplayTouchListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 窗口的父级控件，包含单个窗口所拥有的一切特性
 */
public class AugustusWindowDisplay extends BaseOverlayView implements PlayWindowView {

    WindowItemPlayViewRow playViewRow;
    ProgressBar loadingBar;
    ImageView centerButton;
    private WindowItemDisplayIcon iconView;
    private WindowItemPTZArrowContainer ptzContainer;
    /**
     * Stores more than layout: column index in its width, row index in its height, screen index in
     * its left and window serial in its z-index, next to the bounds that onLayout writes.
     */
    private final WindowItemLayoutInfo position = new WindowItemLayoutInfo();
    boolean selected = false;
    /**
     * Null until onInit runs; every controller getter and setSelected dereference it.
     */
    private PlayerController<PlayWindowView> controller;
    private WindowGestureController touchHandler;

    private boolean replaced = false;

    OnPlayActionListener centerBtnClickListener = null;
    // 当前窗口的事件类型
    private volatile WindowEventType currEventType = WindowEventType.NORMAL;
    // 当前中心按钮显示类型
    volatile PlayAction currCenterBtnType = null;
    private final Map<String, String> stringParams = new ConcurrentHashMap<>();
    private final Map<String, Boolean> boolParams = new ConcurrentHashMap<>();
    private final Map<String, Integer> intParams = new ConcurrentHashMap<>();


    public AugustusWindowDisplay(Context paramContext) {
        super(paramContext);
    }

    public AugustusWindowDisplay(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public AugustusWindowDisplay(Context paramContext, AttributeSet paramAttributeSet,
                                 int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    public AugustusWindowDisplay(Context paramContext, AttributeSet paramAttributeSet,
                                 int paramInt1, int paramInt2) {
        super(paramContext, paramAttributeSet, paramInt1, paramInt2);
    }

    private PlayerController<PlayWindowView> createController() {
        return new PlayerController<>(this);
    }

    private WindowGestureController createTouchHandler() {
        return new WindowGestureController(this);
    }

    @Override
    public void showPlayView() {
        // Posted on the base view's handler, as hidePlayView is, while the other UI updates here
        // use View.post.
        handler.post(new ShowContentRunnable(this));
    }

    public PlaybackItem getAugustusParam() {
        return controller.getParamSnapshot();
    }

    public RectF getBoundRectF() {
        return position.getBounds();
    }

    public int getColumnIndex() {
        return position.getWidth();
    }

    @Override
    public PlayerViewType getCurrPlayerType() {
        return playViewRow.getCurrPlayerType();
    }

    public PlayAction getCurrWindowCenterBtnType() {
        return currCenterBtnType;
    }

    public WindowEventType getCurrWindowEventType() {
        return currEventType;
    }


    /**
     * Each of the three controller getters calls a different as...Control method on the one shared
     * controller, then returns that same object under a narrower interface.
     */
    @Override
    public FilePlayer getFilePlayController() {
        controller.asProgressControl();
        return controller;
    }

    @Override
    public LivePlayer getLivePlayController() {
        controller.asPlayerControl();
        return controller;
    }

    @Override
    public PlaybackPlayer getPlayBackController() {
        controller.asRecordControl();
        return controller;
    }

    @Override
    protected int getRootLayoutID() {
        return AugustusLayouts.widget_augustus_window_display_item;
    }

    public int getRowIndex() {
        return position.getHeight();
    }

    public int getScreenIndex() {
        return position.getLeft();
    }

    @Override
    public PlayerHost getSurfaceView() {
        return playViewRow.getSurfaceView();
    }

    public PlayerHost getTextureView() {
        return playViewRow.getTextureView();
    }

    @Override
    public WindowItemPlayViewRow getWindowItemPlayViewRow() {
        return playViewRow;
    }

    public int getWindowSerial() {
        return position.getZIndex();
    }

    @Override
    protected void onAfterInit() {
        // Chooses the selected or unselected background from the current flag; setSelected later
        // changes it through a posted runnable.
        setBackgroundResource(selected ? AugustusDrawables.window_selected_bg : AugustusDrawables.window_osd_unselected_bg);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    protected void onBeforeInit() {
        // Uses centerButton, which onInit assigns, so onInit must have run first or both setter
        // calls hit null.
        centerButton.setOnTouchListener(new WindowTouchListener(this));
        centerButton.setOnClickListener(new WindowClickListener(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every freshly inflated window posts the ADD center-button action as its starting state.
        setPlayAction(PlayAction.ADD);
    }

    @Override
    protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3,
                            int paramInt4) {
        // Records the bounds before the superclass lays out children, so getBoundRectF reflects
        // the latest layout pass.
        position.setBounds(paramInt1, paramInt2, paramInt3, paramInt4);
        super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3,
                paramInt4);
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        // Unselected windows consume every touch without acting on it; selected ones let the
        // gesture controller decide, given the current event type.
        if (isSelected()) {
            return touchHandler.handleTouch(currEventType, paramMotionEvent);
        }
        return true;
    }

    public void setColumnIndex(int left) {
        position.setWidth(left);
    }

    @Override
    public void setCurrWindowEventType(WindowEventType paramWindowEventType) {
        currEventType = paramWindowEventType;

        if (WindowEventType.NORMAL == paramWindowEventType
                || WindowEventType.NONE == paramWindowEventType){
            // 如果是正常模式或无事件模式则手势需要复原
            touchHandler.reset();
        }
    }

    public void setOnCenterBtnClickListener(OnPlayActionListener paramOnPlayActionListener) {
        centerBtnClickListener = paramOnPlayActionListener;
    }

    public void setOnDisplayTouchListener(DisplayTouchListener paramDisplayTouchListener) {
        touchHandler.setListener(paramDisplayTouchListener);
    }

    @Override
    public void setPlayerViewType(PlayerViewType paramPlayerViewType) {
        playViewRow.setPlayerWindowType(paramPlayerViewType);
    }

    public void setReplaced(boolean paramBoolean) {
        replaced = paramBoolean;
    }

    public void setRowIndex(int paramInt) {
        position.setHeight(paramInt);
    }

    public void setScreenIndex(int paramInt) {
        position.setLeft(paramInt);
    }

    @Override
    public void setSelected(boolean paramBoolean) {
        selected = paramBoolean;
        // Only the background update is queued; the controller attach or detach below runs at once
        // on the calling thread.
        post(new UpdateBackgroundRunnable(this));
        if (paramBoolean) {
            controller.attach();
        }else {
            controller.detach();
        }
    }

    public <T extends PlayWindowView> void setWindowController(PlayerController<T> paramPlayerControllerWrap) {
        // Unchecked cast that succeeds for any type argument, replacing the controller built in
        // onInit.
        controller = (PlayerController<PlayWindowView>) paramPlayerControllerWrap;
    }

    public void setWindowSerial(int paramInt) {
        position.setZIndex(paramInt);
    }

    @Override
    public void refreshView() {
        ptzContainer.showArrows();
    }

    @Override
    public void hideLoading() {
        // Showing and hiding the loading state are both posted, so they run on the UI thread in
        // call order.
        post(new HideHeaderRunnable(this));
    }

    @Override
    public void startIconAnimation() {
        iconView.startIconAnimation();
    }

    @Override
    public void hidePlayView() {
        handler.post(new HideContentRunnable(this));
    }

    @Override
    public void showLoading() {
        post(new ShowHeaderRunnable(this));
    }

    @Override
    protected void onInit(Context paramContext) {
        playViewRow = findViewById(AugustusIds.window_play_view_row);
        iconView = findViewById(AugustusIds.window_item_icon_display_view);
        ptzContainer = findViewById(AugustusIds.window_item_ptz_arrow_container);
        loadingBar = findViewById(AugustusIds.loading_progressbar);
        centerButton = findViewById(AugustusIds.window_center_btn);

        // Both are created with this window, so once onInit returns the touch, selection and
        // controller methods can use them.
        controller = createController();
        touchHandler = createTouchHandler();
    }

    @Override
    public void hideCenterButton() {
        post(new HideButtonRunnable(this));
    }

    @Override
    public void setPlayAction(PlayAction action) {
        // Queued through View.post with the action, so the center-button change runs on the UI
        // thread.
        post(new ShowButtonRunnable(this, action));
    }

    @Override
    public void setSize(int paramInt1, int paramInt2) {
        // Width and height are passed on as an aspect ratio for the play-view row.
        playViewRow.setAspectRatio(paramInt1, paramInt2);
    }
}
