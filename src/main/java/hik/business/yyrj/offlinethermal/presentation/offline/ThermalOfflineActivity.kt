/*
 * Sets the offline thermal layout and, on first creation only, places an OnlineReFragment into the
 * container view.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.os.Bundle
import app.databinding.LayoutIds
import app.databinding.ResourceIds
import app.res.LaunchActivity
import hik.business.yyrj.offlinethermal.presentation.online.OnlineReFragment

class ThermalOfflineActivity : LaunchActivity() {

    private val fileName = "I_20190916102249771_E_O_$20190916102249771.raw"
    private val filePath = "/storage/emulated/0/thermal/capture/2019-09-16/$fileName"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_thermal_offline)
        // The fragment is added only when no saved state exists.
        if (savedInstanceState == null) {
            // After recreation, the FragmentManager restores the fragment it added before, so
            // adding it again would put a second copy into the container.
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                ResourceIds.container,
                OnlineReFragment(),
            )
            transaction.commit()
        }
    }
}
