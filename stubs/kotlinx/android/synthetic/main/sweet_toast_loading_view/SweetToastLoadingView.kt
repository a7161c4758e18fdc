// Stands in for the code Kotlin Android Extensions generates for layout sweet_toast_loading_view.xml (it can't run from Maven).
package kotlinx.android.synthetic.main.sweet_toast_loading_view

import android.app.Dialog
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.guardExpert.commercialvision.R

val Dialog.loadingView get() = findViewById<ProgressBar>(R.id.loadingView)
val Dialog.statusImage get() = findViewById<ImageView>(R.id.statusImage)
val Dialog.sweetToastTip get() = findViewById<TextView>(R.id.sweetToastTip)
