/*
 * Runnable that dismisses the dialog held by the given ClearCacheResultObserver.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

internal class DismissDialogRunnable(private val owner: ClearCacheResultObserver) :Runnable {
    override fun run() {
        owner.dialog.dismiss()
    }
}
