/*
 * Loads an image URL into an ImageView through Glide, tying the request to the fragment's
 * lifecycle.
 */
package hik.service.yyrj.thermalalbum.presentation.binding

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

class ViewModelLifecycle(private val fragment: Fragment) {

    fun loadImage(imageView: ImageView, url: String?, showPlaceholder: Boolean) {
        Glide.with(fragment)
            .load(url)
            .into(imageView)
    }
}
