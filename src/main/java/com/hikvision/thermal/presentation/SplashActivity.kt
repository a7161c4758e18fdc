package com.hikvision.thermal.presentation

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.ViewIds
import d.b.a.c_2
import d.b.a.f.f_2

/**
 * Entry activity that shows the two startup images, unless it is only a duplicate launch on top of
 * an existing task.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Finish when launched from the launcher on top of an already existing task.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }

        c_2.a(this).a(R.drawable.startup_homepage_bg)
            .a(f_2.K()).a(findViewById<ImageView>(ViewIds.background))
        c_2.a(this).a(R.drawable.startup_homepage).a(f_2.K())
            .a(findViewById<ImageView>(ViewIds.appStartUp))
    }
}
