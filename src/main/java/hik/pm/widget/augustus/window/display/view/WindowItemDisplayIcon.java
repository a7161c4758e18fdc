/*
 * Overlay for a window's capture feedback: a full-size white snapshot view for a flash effect, a
 * 400 ms fade animation with its listener, and a shutter sound, plus recording and speaking
 * indicators that start hidden. onInit finds the indicators and builds the snapshot view and
 * animation, startIconAnimation posts the animation start, and playSnapshotSound plays a raw sound
 * resource through a MediaPlayer. The player and sound descriptor are static, so every instance
 * shares them, and detaching any instance releases both.
 */
package hik.pm.widget.augustus.window.display.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.augustus.res.AugustusIds;
import app.augustus.res.AugustusLayouts;
import app.augustus.res.AugustusRaws;
import app.log.AugustusLog;
import app.ui.overlay.BaseOverlayView;

import java.io.IOException;

/**
 * 窗口播放器的特性功能呈现者
 */
public
class WindowItemDisplayIcon extends BaseOverlayView {


    Animation flashAnimation;
    ImageView snapshotView;

    private View recordingView;

    private static MediaPlayer  mediaPlayer;
    private static AssetFileDescriptor soundFd;
    private View speakingView;

    public WindowItemDisplayIcon(Context paramContext) {
        super(paramContext);
    }

    public WindowItemDisplayIcon(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    private void initView(Context paramContext) {
        // 初始化抓拍图
        snapshotView = new ImageView(paramContext);
        // A 1×1 bitmap filled with -1, which as an ARGB int is opaque white, is stretched by
        // FIT_XY to cover the whole view.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(-1);
        snapshotView.setImageBitmap(bitmap);
        snapshotView.setScaleType(ImageView.ScaleType.FIT_XY);
        snapshotView.setVisibility(GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // Index 0 places it beneath the children inflated from the layout.
        addView(snapshotView, 0, params);
        // 初始化抓拍动画效果
        flashAnimation = new FadeAnimation(this);
        flashAnimation.setDuration(400L);
        flashAnimation.setAnimationListener(new IconAnimationListener(this));
    }

    final void playSnapshotSound() {
        try {
            // Both shared objects are created lazily, so a call after onDetachedFromWindow
            // released them builds them again.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            if (soundFd == null) {
                soundFd = getContext().getResources().openRawResourceFd(AugustusRaws.widget_augustus_window_display_paizhao);
            }
            if (soundFd == null || mediaPlayer == null) {
                return;
            }
            // reset lets the shared player be reused for each capture; the offset and length pick
            // out the sound's bytes within the descriptor's file, and prepare blocks until
            // playback can start.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(soundFd.getFileDescriptor(), soundFd.getStartOffset(), soundFd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        }
        catch (Exception e) {
            // Any exception in setup or playback is only logged and the method returns.
            AugustusLog.with(this).error("UI抓图声音播放异常");
        }
    }

    public void startIconAnimation() {
        post(new StartIconAnimationRunnable(this));
    }


    @Override
    protected int getRootLayoutID() {
        return AugustusLayouts.widget_augustus_window_display_item_icon;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closing the descriptor and releasing the player affects every instance because both are
        // static; nulling the fields makes the next play call recreate them.
        try {
            if (null != soundFd) {
                soundFd.close();
                soundFd = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Relies on onInit having found these views; otherwise both calls throw.
        recordingView.setVisibility(GONE);
        speakingView.setVisibility(GONE);
    }

    @Override
    protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3,
                            int paramInt4) {
        // The snapshot view gets new bounds only when the layout changed, using the
        // parent-relative coordinates onLayout receives.
        if (paramBoolean) {
            snapshotView.layout(paramInt1, paramInt2,
                    paramInt3, paramInt4);
        }
        super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3,
                paramInt4);
    }

    @Override
    protected void onInit(Context paramContext) {
        recordingView = findViewById(AugustusIds.recording_iv);
        speakingView = findViewById(AugustusIds.speaking_iv);
        initView(paramContext);
    }
    public WindowItemDisplayIcon(Context paramContext, AttributeSet paramAttributeSet,
                                 int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    public WindowItemDisplayIcon(Context paramContext, AttributeSet paramAttributeSet,
                                 int paramInt1, int paramInt2) {
        super(paramContext, paramAttributeSet, paramInt1, paramInt2);
    }
}
