/*
 * Wraps the host view a player draws into. Only a texture-view or surface-view host is accepted,
 * and its view type is recorded. The application context is held through a WeakReference, so
 * getContext may return null once that context has been collected.
 */
package app.player.session;

import android.content.Context;
import android.view.SurfaceView;

import app.player.types.PlayerViewType;
import app.player.view.PlayerHost;
import hik.pm.widget.augustus.window.display.view.AugustusSurfaceView;
import hik.pm.widget.augustus.window.display.view.AugustusTextureView;

import java.lang.ref.WeakReference;

public class PlayViewHolder
{

    private PlayerViewType viewType = null;

    private AugustusSurfaceView surfaceView = null;

    private AugustusTextureView textureView = null;

    private boolean released = false;

    private final WeakReference<Context> contextWeakReference;

    public PlayViewHolder( PlayerHost host )
    {
        // The texture view is checked first, and exactly one of textureView and surfaceView is
        // set. Any other host type throws a RuntimeException before viewType or the context are
        // assigned.
        if( host instanceof AugustusTextureView )
        {
            this.textureView = ( AugustusTextureView ) host;
        }
        else
        {
            if( host instanceof AugustusSurfaceView )
            {
                this.surfaceView = ( AugustusSurfaceView ) host;
            }
            else
            {
                throw new RuntimeException( "playView is error..." );
            }
        }
        this.viewType = host.getPlayViewType();
        this.contextWeakReference = new WeakReference<>( host.getApplicationContext() );
    }

    public Context getContext()
    {
        return this.contextWeakReference.get();
    }

    public PlayerViewType getViewType()
    {
        return this.viewType;
    }

    /**
     * Returns null when the host was a texture view.
     */
    public SurfaceView getSurfaceView()
    {
        return this.surfaceView;
    }

    public boolean isReleased()
    {
        return this.released;
    }
}
