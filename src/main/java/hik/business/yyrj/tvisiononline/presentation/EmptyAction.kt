/*
 * Callback with no effect, passed to stopForReason when nothing should follow the stop.
 */
package hik.business.yyrj.tvisiononline.presentation

internal object EmptyAction :()->Unit{
    override fun invoke() {
    }

}
