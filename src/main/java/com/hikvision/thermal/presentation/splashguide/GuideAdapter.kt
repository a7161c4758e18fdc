/*
 * Serves three guide pages whose view type is a layout id, used both to inflate the page and to
 * choose its raw video by locale. Each holder creates its MediaPlayer at construction. Binding
 * sizes the TextureView and attaches a GuideSurfaceListener, which starts playback once the
 * surface exists. Recycling releases the player.
 */
package com.hikvision.thermal.presentation.splashguide

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.helper.isChineseLocale
import com.hikvision.thermal.presentation.util.getScreenWidth

class GuideAdapter(val onStartClick: (() -> Unit)?) :
    RecyclerView.Adapter<GuideAdapter.GuideViewHolder>() {

    /**
     * viewType must be one of the layout ids from getItemViewType; any other value falls back to
     * the guide1 video regardless of locale.
     */
    class GuideViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        val textureView: TextureView = itemView.findViewById(R.id.videoPlayer)
        val mediaPlayer: MediaPlayer

        init {
            val context = itemView.context
            // Pick the localized guide video for this page
            val videoId = when (viewType) {
                R.layout.fragment_guide1 -> {
                    if (context.isChineseLocale()) {
                        R.raw.guide1
                    } else {
                        R.raw.guide1_en
                    }
                }
                R.layout.fragment_guide2 -> {
                    if (context.isChineseLocale()) {
                        R.raw.guide2
                    } else {
                        R.raw.guide2_en
                    }
                }
                R.layout.fragment_guide3 -> {
                    if (context.isChineseLocale()) {
                        R.raw.guide3
                    } else {
                        R.raw.guide3_en
                    }
                }
                else -> {
                    R.raw.guide1
                }

            }
            // The player is prepared here but not started; GuideSurfaceListener starts it once the
            // texture has a surface.
            mediaPlayer = MediaPlayer.create(context,videoId)
        }
    }

    companion object {}


    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        holder.itemView.run {
            val context = holder.itemView.context
            // Only the last page, position 2, gets the start button listener, which runs
            // onStartClick if one was given.
            if (position == getItemCount()-1) {
                findViewById<View>(R.id.startRightNow).setOnClickListener {
                    onStartClick?.invoke()
                }
            }
            // Integer division runs first. A 1080 px screen gives 1080 / 4 * 3 = 810 px wide, and
            // 810 * 336 / 296 = 919 px tall, keeping a 296:336 frame.
            val width = getScreenWidth(context) / 4 * 3
            val height = width * 336 / 296
            val viewPagerLayoutParams: ViewGroup.LayoutParams = holder.textureView.layoutParams
            viewPagerLayoutParams.width = width
            viewPagerLayoutParams.height = height
            holder.textureView.setLayoutParams(viewPagerLayoutParams)
            // A new listener is attached on every bind; it reads the holder's player only when the
            // surface becomes available.
            holder.textureView.setSurfaceTextureListener(
                GuideSurfaceListener(context, holder)
            )
        }
    }


    /** The guide's pages are recycled only when its view goes, so each player is released there. */
    override fun onViewRecycled(holder: GuideViewHolder) {
        holder.mediaPlayer.release()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        return GuideViewHolder(view, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> R.layout.fragment_guide1
            1 -> R.layout.fragment_guide2
            2 -> R.layout.fragment_guide3
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Fixed at three, matching the three layouts in getItemViewType and the last-page check in
     * onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return 3
    }
}
