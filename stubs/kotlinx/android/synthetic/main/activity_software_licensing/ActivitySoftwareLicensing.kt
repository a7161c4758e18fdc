// Stands in for the code Kotlin Android Extensions generates for layout activity_software_licensing.xml (it can't run from Maven).
package kotlinx.android.synthetic.main.activity_software_licensing

import android.app.Activity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.guardExpert.commercialvision.R

/**
 * Each read calls findViewById again. The generated code instead keeps the views it has found in a
 * cache for each activity.
 */
val Activity.container get() = findViewById<LinearLayout>(R.id.container)
val Activity.backButton get() = findViewById<ImageButton>(R.id.backButton)
val Activity.softwarePermission get() = findViewById<TextView>(R.id.softwarePermission)
