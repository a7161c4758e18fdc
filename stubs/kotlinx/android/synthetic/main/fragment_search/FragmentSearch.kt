// Stands in for the code Kotlin Android Extensions generates for layout fragment_search.xml (it can't run from Maven).
package kotlinx.android.synthetic.main.fragment_search

import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.widget.EternalRipple
import java.util.Optional

// Like the generated code: null before onCreateView and after onDestroyView, typed as a
// platform type (through Optional.orElse) so callers use it both with and without ?.

val Fragment.backButton get() = Optional.ofNullable<ImageButton>(view?.findViewById(R.id.backButton)).orElse(null)
/**
 * Each read searches the view tree again; generated code caches views until onDestroyView.
 */
val Fragment.searchRipple get() = Optional.ofNullable<EternalRipple>(view?.findViewById(R.id.searchRipple)).orElse(null)
val Fragment.searchTip get() = Optional.ofNullable<TextView>(view?.findViewById(R.id.searchTip)).orElse(null)
val Fragment.tip1 get() = Optional.ofNullable<TextView>(view?.findViewById(R.id.tip1)).orElse(null)
val Fragment.tip2 get() = Optional.ofNullable<TextView>(view?.findViewById(R.id.tip2)).orElse(null)
val Fragment.deviceNotFoundTip get() = Optional.ofNullable<TextView>(view?.findViewById(R.id.deviceNotFoundTip)).orElse(null)
val Fragment.researchBtn get() = Optional.ofNullable<Button>(view?.findViewById(R.id.researchBtn)).orElse(null)
val Fragment.deviceListRV get() = Optional.ofNullable<RecyclerView>(view?.findViewById(R.id.deviceListRV)).orElse(null)
