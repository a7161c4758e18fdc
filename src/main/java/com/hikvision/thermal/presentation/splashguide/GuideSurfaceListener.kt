/*
 * Starts a holder's looping video as soon as its TextureView surface appears.
 */
package com.hikvision.thermal.presentation.splashguide

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

class GuideSurfaceListener(
    private val context: Context,
    private val holder: GuideAdapter.GuideViewHolder
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Wraps the new texture in a Surface so the already prepared player renders into it.
        holder.mediaPlayer.setSurface(Surface(surface))
        holder.mediaPlayer.isLooping = true
        holder.mediaPlayer.start()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returning false leaves releasing the SurfaceTexture to the caller rather than to the
     * TextureView.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

}
