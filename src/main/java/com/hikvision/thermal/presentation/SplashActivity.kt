/*
 * Shows the splash screen and loads a center-cropped background and startup image into it with
 * Glide. When the activity is not the root of its task and was started by a launcher main intent,
 * it finishes at once instead.
 */
package com.hikvision.thermal.presentation

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Finish when launched from the launcher on top of an already existing task.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            // All three conditions must hold. Any other intent that reaches a splash that is not
            // the task root still shows the images.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }

        Glide.with(this).load(R.drawable.startup_homepage_bg)
            .apply(RequestOptions.centerCropTransform()).into(findViewById<ImageView>(ViewIds.background))
        Glide.with(this).load(R.drawable.startup_homepage).apply(RequestOptions.centerCropTransform())
            .into(findViewById<ImageView>(ViewIds.appStartUp))
    }
}
