/*
 * Receives the name, file path and thumbnail path of a saved snapshot and forwards them unchanged
 * to the adapter's onItemSelected callback, if one is set.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

internal class SnapshotSavedCallback(
    private val owner: AlbumPlaybackListener
) : Function3<String, String, String, Unit> {
    override fun invoke(fileName: String, filePath: String, thumbFilePath: String) {
        this.onSnapshotSaved(fileName, filePath, thumbFilePath)
    }

    fun onSnapshotSaved(fileName: String, filePath: String, thumbFilePath: String) {
        owner.presenter.onItemSelected?.invoke(fileName, filePath, thumbFilePath)
    }
}
