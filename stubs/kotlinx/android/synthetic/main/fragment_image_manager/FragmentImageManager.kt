// Stands in for the code Kotlin Android Extensions generates for layout fragment_image_manager.xml (it can't run from Maven).
package kotlinx.android.synthetic.main.fragment_image_manager

import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.guardExpert.commercialvision.R
import java.util.Optional

// Like the generated code: null before onCreateView and after onDestroyView, typed as a
// platform type (through Optional.orElse) so callers use it both with and without ?.

val Fragment.backButton get() = Optional.ofNullable<ImageButton>(view?.findViewById(R.id.backButton)).orElse(null)
val Fragment.albumRV get() = Optional.ofNullable<RecyclerView>(view?.findViewById(R.id.albumRV)).orElse(null)
