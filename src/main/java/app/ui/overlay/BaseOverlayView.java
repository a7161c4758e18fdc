/*
 * Base for overlay panels: each constructor path ends in initView, which inflates the subclass's
 * layout into this frame and then runs the subclass hooks in a fixed order. A handler on the main
 * looper routes messages to handleMessage, which subclasses may override. post runs work at once
 * when already on the main thread, and hide uses it to set the view GONE.
 */
package app.ui.overlay;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 临时浮层
 * 
 */
public abstract class BaseOverlayView extends FrameLayout implements Handler.Callback {

    protected final String tag = getClass().getSimpleName();
    /**
     * Uses this view as its callback; the default handleMessage returns false, leaving messages
     * unhandled.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper(), this);

    private View rootView;

    public BaseOverlayView(Context context) {
        this(context, null);
    }

    /**
     * Runs from the superclass constructor chain, so subclass field initializers have not run yet
     * when getRootLayoutID and the hooks are called.
     */
    private void initView(Context context) {
        int rootLayoutID = getRootLayoutID();
        // A non-positive ID skips inflation and leaves getView returning null.
        if (rootLayoutID > 0) {
            rootView = inflate(context, rootLayoutID, this);
            this.rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        onInit(context);

        onBeforeInit();

        onAfterInit();
    }

    /**
     * 初始化子类
     */
    protected abstract void onInit(Context context);

    /**
     * 获取主界面布局ID
     */
    protected abstract int getRootLayoutID();

    /**
     * onInit之后的回调，可以初始化一些状态等
     */
    protected void onBeforeInit() {

    }

    /**
     * onBeforeInit之后的回调，可以初始化一些view相关等
     */
    protected void onAfterInit() {

    }

    public View getView() {
        return rootView;
    }

    /**
     * 隐藏浮层组件
     */
    public void hide() {
        post(new HideTask(this));
    }

    @Override
    public boolean isShown() {
        // Checks only this view's own visibility, unlike View.isShown, which also requires every
        // ancestor to be visible.
        return getVisibility() == VISIBLE;
    }

    @Override
    public boolean post(Runnable action) {
        if (action == null) return false;
        // 当前已在主线程时直接执行
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            action.run();
            return true;
        } else {
            return super.post(action);
        }
    }

    /**
     * @see Handler.Callback#handleMessage(Message)
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public BaseOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

}
