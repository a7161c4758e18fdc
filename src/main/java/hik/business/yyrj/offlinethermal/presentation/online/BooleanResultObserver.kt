package hik.business.yyrj.offlinethermal.presentation.online

/**
 * 布尔结果观察者
 */
internal class BooleanResultObserver(
    private val viewModel: OnlineViewModel
) : g.a.r<Boolean> {
    
    override fun a(result: Boolean) {}
    
    /**
     * The subscription joins the view model's _disposable so it is disposed along with the others.
     * Results and errors are ignored.
     */
    override fun a(d: g.a.b.b_2) {
        viewModel._disposable.b(d)
    }
    
    override fun onError(e: Throwable) {}
}
