// Stands in for the code Kotlin Android Extensions generates for layout fragment_user_guide.xml (it can't run from Maven).
package kotlinx.android.synthetic.main.fragment_user_guide

import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.guardExpert.commercialvision.R
import java.util.Optional

// Like the generated code: null before onCreateView and after onDestroyView, typed as a
// platform type (through Optional.orElse) so callers use it both with and without ?.

val Fragment.videoListRV get() = Optional.ofNullable<RecyclerView>(view?.findViewById(R.id.videoListRV)).orElse(null)
val Fragment.jump get() = Optional.ofNullable<Button>(view?.findViewById(R.id.jump)).orElse(null)
