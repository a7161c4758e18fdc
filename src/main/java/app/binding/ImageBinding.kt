/*
 * Loads raw image bytes into this ImageView through Glide, without transition animation.
 */
package app.binding

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImage(byteArray: ByteArray) {
    Glide.with(context).load(byteArray).dontAnimate().into(this)
}
