// Stands in for the code Kotlin Android Extensions generates for layout album_horizontal_fragment.xml (it can't run from Maven).
package kotlinx.android.synthetic.main.album_horizontal_fragment

import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.guardExpert.commercialvision.R
import java.util.Optional

// Like the generated code: null before onCreateView and after onDestroyView, typed as a
// platform type (through Optional.orElse) so callers use it both with and without ?.

val Fragment.backButton get() = Optional.ofNullable<ImageButton>(view?.findViewById(R.id.backButton)).orElse(null)
/**
 * Each read searches the view tree again; generated code caches views until onDestroyView.
 */
val Fragment.albumHorizontalRV get() = Optional.ofNullable<RecyclerView>(view?.findViewById(R.id.albumHorizontalRV)).orElse(null)
val Fragment.downloadBtn get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.downloadBtn)).orElse(null)
val Fragment.editBtn get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.editBtn)).orElse(null)
val Fragment.deleteBtn get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.deleteBtn)).orElse(null)
val Fragment.downloadBtnHorizontal get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.downloadBtnHorizontal)).orElse(null)
val Fragment.deleteBtnHorizontal get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.deleteBtnHorizontal)).orElse(null)
