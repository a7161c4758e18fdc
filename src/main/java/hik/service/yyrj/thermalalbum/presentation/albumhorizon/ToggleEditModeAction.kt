/*
 * Switches the fragment's album list view model into or out of edit mode.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

/**
 * 功能：切换编辑模式
 */
internal class ToggleEditModeAction(
    private val fragment: AlbumHorizontalFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.albumListViewModel.toggleEditMode()
    }
}
