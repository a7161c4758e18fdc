// Stands in for the code Kotlin Android Extensions generates for layout alarm_message_detail_fragment.xml (it can't run from Maven).
package kotlinx.android.synthetic.main.alarm_message_detail_fragment

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.guardExpert.commercialvision.R
import hik.pm.widget.pageindicator.PageIndicatorsView
import java.util.Optional

// Like the generated code: null before onCreateView and after onDestroyView, typed as a
// platform type (through Optional.orElse) so callers use it both with and without ?.

val Fragment.backIv get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.backIv)).orElse(null)
val Fragment.registeredIv get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.registeredIv)).orElse(null)
val Fragment.deleteIv get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.deleteIv)).orElse(null)
val Fragment.pageindicator get() = Optional.ofNullable<PageIndicatorsView>(view?.findViewById(R.id.pageindicator)).orElse(null)
