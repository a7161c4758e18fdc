// Stands in for the code Kotlin Android Extensions generates for layout fragment_album_horizontal (it can't run from Maven).
// No such layout file: these ids are the views of album_horizontal_fragment.xml, which AlbumHorizontalFragment inflates.
package kotlinx.android.synthetic.main.fragment_album_horizontal

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.guardExpert.commercialvision.R
import java.util.Optional

// Like the generated code: null before onCreateView and after onDestroyView, typed as a
// platform type (through Optional.orElse) so callers use it both with and without ?.

val Fragment.albumHorizontalRV get() = Optional.ofNullable<RecyclerView>(view?.findViewById(R.id.albumHorizontalRV)).orElse(null)
val Fragment.editBtn get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.editBtn)).orElse(null)
val Fragment.deleteBtn get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.deleteBtn)).orElse(null)
