/*
 * TextureView counterpart of AugustusSurfaceView for the player: it reports the TEXTURE view type
 * and supplies a context, and otherwise only forwards construction to TextureView.
 */
package hik.pm.widget.augustus.window.display.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import app.player.types.PlayerViewType;
import app.player.view.PlayerHost;

/**
 * <ul>
 * <strong>窗口播放的内容承载者</strong>
 * <li>{@link AugustusSurfaceView}持有Surface对象</li>
 * <li>{@link AugustusTextureView}持有SurfaceTexture对象从而持有Surface对象</li>
 * </ul>
 */
public class AugustusTextureView extends TextureView implements PlayerHost {

    public AugustusTextureView(Context paramContext) {
        super(paramContext);
    }

    public AugustusTextureView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public AugustusTextureView(Context paramContext, AttributeSet paramAttributeSet,
                               int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    public AugustusTextureView(Context paramContext, AttributeSet paramAttributeSet,
                               int paramInt1, int paramInt2) {
        super(paramContext, paramAttributeSet, paramInt1, paramInt2);
    }

    @Override
    public Context getApplicationContext() {
        // Uses the application context when available, else the view's own context, matching
        // AugustusSurfaceView.
        Context context = getContext().getApplicationContext();
        if (context == null) {
            context = getContext();
        }
        return context;
    }

    @Override
    public PlayerViewType getPlayViewType() {
        // Fixed TEXTURE type, the value PlayerHost callers read to tell this host apart from the
        // SURFACE one.
        return PlayerViewType.TEXTURE;
    }
}
