// Stands in for the code Kotlin Android Extensions generates for layout fragment_main.xml (it can't run from Maven).
package kotlinx.android.synthetic.main.fragment_main

import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.guardExpert.commercialvision.R
import java.util.Optional

// Like the generated code: null before onCreateView and after onDestroyView, typed as a
// platform type (through Optional.orElse) so callers use it both with and without ?.

val Fragment.background get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.background)).orElse(null)
/**
 * Each read searches the view tree again; generated code caches views until onDestroyView.
 */
val Fragment.toSettingImageButton get() = Optional.ofNullable<ImageButton>(view?.findViewById(R.id.toSettingImageButton)).orElse(null)
val Fragment.parentContainer get() = Optional.ofNullable<FrameLayout>(view?.findViewById(R.id.parentContainer)).orElse(null)
val Fragment.pictureContainer get() = Optional.ofNullable<LinearLayout>(view?.findViewById(R.id.pictureContainer)).orElse(null)
val Fragment.imageManagerCard get() = Optional.ofNullable<CardView>(view?.findViewById(R.id.imageManagerCard)).orElse(null)
val Fragment.manualLoginCard get() = Optional.ofNullable<CardView>(view?.findViewById(R.id.manualLoginCard)).orElse(null)
val Fragment.searchOnlineCard get() = Optional.ofNullable<CardView>(view?.findViewById(R.id.searchOnlineCard)).orElse(null)
