/*
 * Forwards a call to the adapter's onRefresh callback, doing nothing while it is unset.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

/**
 * ## Description:调用 AlbumHorizontalAdapter 的刷新回调。
 */
internal class InvokeStoredCallbackAction(
    private val presenter: AlbumHorizontalAdapter
) : Function0<Unit> {
    override fun invoke() {
        presenter.onRefresh?.invoke()
    }
}
