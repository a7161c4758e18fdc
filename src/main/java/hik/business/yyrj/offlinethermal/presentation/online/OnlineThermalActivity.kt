/*
 * Hosts the online thermal screen. onCreate only inflates LayoutIds.activity_online_thermal, so
 * the screen's behavior comes from what that layout contains.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.LayoutIds

/**
 * 在线测温Activity
 */
class OnlineThermalActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_online_thermal)
    }
}
