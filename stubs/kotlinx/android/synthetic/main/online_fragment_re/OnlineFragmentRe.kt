// Stands in for the code Kotlin Android Extensions generates for layout online_fragment_re.xml (it can't run from Maven).
package kotlinx.android.synthetic.main.online_fragment_re

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.guardExpert.commercialvision.R
import hik.business.yyrj.offlinethermal.presentation.online.SecondMenuContainer
import hik.business.yyrj.offlinethermal.widget.InteruptTouchEventRL
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer
import hik.pm.widget.augustus.window.display.view.AugustusWindowDisplay
import java.util.Optional

// Like the generated code: null before onCreateView and after onDestroyView, typed as a
// platform type (through Optional.orElse) so callers use it both with and without ?.

val Fragment.parentContainer get() = Optional.ofNullable<InteruptTouchEventRL>(view?.findViewById(R.id.parentContainer)).orElse(null)
/**
 * Each access runs findViewById again, while the code Kotlin Android Extensions generates keeps
 * found views in a per-fragment cache that onDestroyView clears.
 */
val Fragment.liveViewWindow get() = Optional.ofNullable<AugustusWindowDisplay>(view?.findViewById(R.id.liveViewWindow)).orElse(null)
val Fragment.rectangleContainer get() = Optional.ofNullable<SonGoKuBoxContainer>(view?.findViewById(R.id.rectangleContainer)).orElse(null)
val Fragment.closeOnlineFragment get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.closeOnlineFragment)).orElse(null)
val Fragment.alarmLight get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.alarmLight)).orElse(null)
val Fragment.deviceSettingBtn get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.deviceSettingBtn)).orElse(null)
val Fragment.refreshBtn get() = Optional.ofNullable<TextView>(view?.findViewById(R.id.refreshBtn)).orElse(null)
val Fragment.animationImage get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.animationImage)).orElse(null)
val Fragment.secondMenu get() = Optional.ofNullable<SecondMenuContainer>(view?.findViewById(R.id.secondMenu)).orElse(null)
val Fragment.pseudoModeContainer get() = Optional.ofNullable<FrameLayout>(view?.findViewById(R.id.pseudoModeContainer)).orElse(null)
val Fragment.pseudoActionParent get() = Optional.ofNullable<LinearLayout>(view?.findViewById(R.id.pseudoActionParent)).orElse(null)
val Fragment.centerActionParent get() = Optional.ofNullable<LinearLayout>(view?.findViewById(R.id.centerActionParent)).orElse(null)
val Fragment.actionThermalRuleBtn get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.actionThermalRuleBtn)).orElse(null)
val Fragment.actionImagingBtn get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.actionImagingBtn)).orElse(null)
val Fragment.actionMicPhoneBtn get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.actionMicPhoneBtn)).orElse(null)
val Fragment.actionAdjustBtn get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.actionAdjustBtn)).orElse(null)
val Fragment.actionSettingBtn get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.actionSettingBtn)).orElse(null)
val Fragment.bottomActionContainer get() = Optional.ofNullable<FrameLayout>(view?.findViewById(R.id.bottomActionContainer)).orElse(null)
val Fragment.pictureTextView get() = Optional.ofNullable<TextView>(view?.findViewById(R.id.pictureTextView)).orElse(null)
val Fragment.videoTextView get() = Optional.ofNullable<TextView>(view?.findViewById(R.id.videoTextView)).orElse(null)
val Fragment.picturePreviewBtn get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.picturePreviewBtn)).orElse(null)
val Fragment.takePictureOrVideoBtn get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.takePictureOrVideoBtn)).orElse(null)
val Fragment.pseudoBtn get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.pseudoBtn)).orElse(null)
