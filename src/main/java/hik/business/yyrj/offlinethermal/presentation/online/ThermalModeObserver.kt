/*
 * Observes thermal-mode result events: each delivery dismisses the container's status dialog, and
 * only a SUCCESS resource makes the container reapply its current thermal mode.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import androidx.lifecycle.Observer
import app.res.Event
import app.res.Resource
import app.res.ResourceStatus

internal class ThermalModeObserver(private val container: SecondMenuContainer) :
    Observer<Event<Resource<Boolean>>> {

    override fun onChanged(t: Event<Resource<Boolean>>) {
        handleResult(t)
    }

    private fun handleResult(event: Event<Resource<Boolean>>?) {
        container.statusDialog?.dismiss()

        // A null event or null content leaves resource null, so the check below fails and nothing
        // is reapplied.
        val resource: Resource<Boolean>? = event?.contentIfNotHandled
        if (resource?.status == ResourceStatus.SUCCESS) {
            // Passes the container's own stored mode back in; the resource's Boolean value is
            // never read.
            container.setThermalMode(container.thermalMode)
        }
    }
}
