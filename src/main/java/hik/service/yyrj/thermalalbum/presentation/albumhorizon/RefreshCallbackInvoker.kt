/*
 * Calls the adapter's onRefresh when it is set and does nothing otherwise.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

class RefreshCallbackInvoker(private val adapter: AlbumHorizontalAdapter) : Function0<Unit> {
  override fun invoke() {
    adapter.onRefresh?.invoke()
  }
}
