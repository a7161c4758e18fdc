package com.hikvision.thermal.presentation.setting

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.res.SettingConfig
import com.guardExpert.commercialvision.R
import com.hikvision.thermal.presentation.login.AppTypeViewModel
import com.hikvision.thermal.presentation.setting.update.UpdateViewModel
import dagger.android.AndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Hosts one settings screen with its view models injected, until the app's own start runs in tests.
 */
class SettingsHost : AppCompatActivity(), HasSupportFragmentInjector {
    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val app = application
            return when (modelClass) {
                AboutViewModel::class.java -> AboutViewModel(app)
                UpdateViewModel::class.java -> UpdateViewModel(app)
                AppTypeViewModel::class.java -> AppTypeViewModel()
                SettingViewModel::class.java -> SettingViewModel(app, SettingConfig.INSTANCE)
                StorageViewModel::class.java -> StorageViewModel()
                else -> throw IllegalArgumentException(modelClass.name)
            } as T
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = AndroidInjector { instance ->
        when (instance) {
            is AboutFragment -> instance.viewModelFactory = factory
            is SettingFragment -> instance.viewModelFactory = factory
            is StorageFragment -> instance.viewModelFactory = factory
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
    }

    companion object {
        const val CONTAINER = 0x7f0f0001

        fun <F : Fragment> launch(fragment: F): F {
            SettingConfig.INSTANCE.init(RuntimeEnvironment.getApplication())
            val activity = Robolectric.buildActivity(SettingsHost::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            return fragment
        }

        /** Runs the main looper until condition holds, for work that other threads post back. */
        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
            }
        }

        /** Texts of the TextViews under view. */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
