/*
 * Single observer that only registers its subscription with the view model's disposables. Success
 * values and errors are both ignored.
 */
package hik.business.yyrj.offlinethermal.presentation.online

/**
 * 布尔结果观察者
 */
internal class BooleanResultObserver(
    private val viewModel: OnlineViewModel
) : io.reactivex.SingleObserver<Boolean> {
    
    override fun onSuccess(result: Boolean) {}
    
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        viewModel.disposables.add(d)
    }
    
    override fun onError(e: Throwable) {}
}
