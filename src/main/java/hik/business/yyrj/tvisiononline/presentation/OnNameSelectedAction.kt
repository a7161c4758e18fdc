/*
 * Forwards each chosen name unchanged to the fragment's setSavePath.
 */
package hik.business.yyrj.tvisiononline.presentation

internal class OnNameSelectedAction(private val fragment : OnlineFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.setSavePath(name)
    }
}
