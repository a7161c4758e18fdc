/*
 * A shared do-nothing callback, usable wherever a () -> Unit is expected.
 */
package hik.business.yyrj.tvisiononline.presentation

/**
 * 空事件处理器
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
