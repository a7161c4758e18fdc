/*
 * Hosts a surface player view and a texture player view, shows only the one matching playerType,
 * and fits both to a width/height ratio. onInit finds both views, then selects SURFACE and
 * AspectRatio.DEFAULT. Type and ratio changes are stored at once and applied by posted runnables
 * that toggle visibility or request layout. onMeasure then trims one side of the children's specs.
 */
package hik.pm.widget.augustus.window.display.view;

import android.content.Context;
import android.util.AttributeSet;

import augustus.res.widget.window.display.common.generated.R;
import app.ui.overlay.BaseOverlayView;
import app.player.types.AspectRatio;
import app.player.types.PlayerViewType;
import app.player.view.PlayerHost;

/** 窗格的播放视图切换容器 */
public class WindowItemPlayViewRow extends BaseOverlayView {
    @SuppressWarnings("WeakerAccess")
    AugustusSurfaceView surfaceView;
    @SuppressWarnings("WeakerAccess")
    AugustusTextureView textureView;

    /**
     * Null until onInit selects SURFACE. setVisibility switches on it, so onInit must run first.
     */
    volatile PlayerViewType playerType;
    /** 窗格比例(width/height) */
    private volatile float windowScale = 0;

    /** 获取窗格当前播放器类型 */
    public PlayerViewType getCurrPlayerType() {
        return playerType;
    }

    @Override
    protected int getRootLayoutID() {
        return R.layout.widget_augustus_window_display_item_row;
    }

    public PlayerHost getSurfaceView() {
        return surfaceView;
    }

    public PlayerHost getTextureView() {
        return textureView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        // A ratio of 0 leaves the full size. Example with ratio 16/9: 1000x1000 has viewRatio 1.0,
        // so height becomes ceil(562.5) = 563. 2000x500 has viewRatio 4.0, so width becomes
        // ceil(888.9) = 889.
        if (windowScale > 0) {
            float viewRatio = mWidth / (1f * mHeight);// 当前窗格区域宽高比
            // A zero height gives an infinite or NaN viewRatio, which takes the else branch and
            // yields width 0.
            if (viewRatio < windowScale) {// 宽度匹配，适配高度
                mHeight = (int) Math.ceil(mWidth / windowScale);
            } else {
                mWidth = (int) Math.ceil(mHeight * windowScale);
            }
        }
        // 刷新子视图
        mWidthMode = MeasureSpec.makeMeasureSpec(mWidth, mWidthMode);
        // The mode variables are reused to hold the rebuilt specs, so each side keeps its original
        // mode with the fitted size.
        mHeightMode = MeasureSpec.makeMeasureSpec(mHeight, mHeightMode);
        measureChildren(mWidthMode, mHeightMode);
        // 刷新容器
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置播放视图类型，该操作将等效于切换播放视图
     */
    public void setPlayerWindowType(PlayerViewType type) {
        if (type == null) {
            throw new RuntimeException("playerType is null...");
        }
        // An unchanged type posts nothing. onInit's first call proceeds because playerType starts
        // null.
        if (type == playerType) {
            return;
        }
        // Stored now. PlayerTypeRefreshRunnable later hides both views and shows the chosen one.
        playerType = type;
        // 刷新视图
        post(new PlayerTypeRefreshRunnable(this));
    }

    @Override
    public void setVisibility(int visibility) {
        // Only the active player view follows. The other view is left as it is.
        switch (playerType) {
            case SURFACE:
                surfaceView.setVisibility(visibility);
                break;
            case TEXTURE:
                textureView.setVisibility(visibility);
                break;
        }
        super.setVisibility(visibility);
    }

    /**
     * 设置窗格比例，就是宽高比
     * @param scale 具体缩放比例
     */
    public void setWindowScale(AspectRatio scale) {
        if (scale == null) {
            throw new RuntimeException("windowScale is null...");
        }

        float tmpScale = scale.getValue();// 获取比例数值
        // Exact float comparison, so an unchanged ratio skips the re-layout.
        if (tmpScale == windowScale) {
            return;
        }
        windowScale = tmpScale;
        // 缩放布局
        post(new ScaleLayoutRunnable(this));
    }

    @Override
    protected void onInit(Context context) {
        surfaceView = findViewById(R.id.surface);
        textureView = findViewById(R.id.texture);

        setBackgroundResource(R.color.window_bg);
        // Set after both views are found, since the refresh runnable and setVisibility dereference
        // them.
        setPlayerWindowType(PlayerViewType.SURFACE);
        setWindowScale(AspectRatio.DEFAULT);
    }

    /** 按给定的宽高设置窗格比例，宽高须均大于 0 */
    public void setAspectRatio(int width, int height) {
        // Non-positive sizes are ignored. 1920x1080 gives the same float as 16x9, so repeating
        // with either posts no re-layout.
        if (width > 0 && height > 0) {
            float scale = (float) width / height;
            if (scale == windowScale) return;
            windowScale = scale;
            post(new RatioLayoutRunnable(this));
        }
    }

    public WindowItemPlayViewRow(Context context) {
        super(context);
    }

    public WindowItemPlayViewRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowItemPlayViewRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WindowItemPlayViewRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
