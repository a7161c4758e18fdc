package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

/**
 * Dismisses the owner's result dialog when posted.
 */
internal class DismissDialogRunnable(private val owner: UpgradeStateObserver) :Runnable {
    override fun run() {
        owner.dialog.dismiss()
    }
}
