// Stands in for the code Kotlin Android Extensions generates for layout fragment_active.xml (it can't run from Maven).
package kotlinx.android.synthetic.main.fragment_active

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.widget.PasswordLevelView
import java.util.Optional

// Like the generated code: null before onCreateView and after onDestroyView, typed as a
// platform type (through Optional.orElse) so callers use it both with and without ?.

val Fragment.passwordET get() = Optional.ofNullable<EditText>(view?.findViewById(R.id.passwordET)).orElse(null)
val Fragment.passwordConfirm get() = Optional.ofNullable<EditText>(view?.findViewById(R.id.passwordConfirm)).orElse(null)
val Fragment.passwordLevelView get() = Optional.ofNullable<PasswordLevelView>(view?.findViewById(R.id.passwordLevelView)).orElse(null)
val Fragment.passwordLevelText get() = Optional.ofNullable<TextView>(view?.findViewById(R.id.passwordLevelText)).orElse(null)
