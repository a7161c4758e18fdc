/*
 * Runs when a screenshot has been saved: it reports success, clears the loading flag and, once the
 * album list already holds data, appends a picture entry to both the adapter and the list view
 * model.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import hik.service.thermalalbum.presentation.AlbumItemViewModel
import hik.service.thermalalbum.presentation.MediaType2
import hik.service.yyrj.thermalalbum.util.BooleanEvent

/**
 * 功能：  图库图片截图保存回调
 */
internal class AddPictureCallback(
    private val fragment: AlbumHorizontalFragment
) : Function3<String, String, String, Unit> {

    override fun invoke(fileName: String, filePath: String, thumbPath: String) {
        //截图成功
        fragment.albumListViewModel.saveResult.value = BooleanEvent(true)
        fragment.albumListViewModel.loading.set(false)
        // Nothing is added while the list has no data; a missing adapter only skips the adapter
        // update.
        fragment.albumListViewModel.albumItems.value?.data?.let {
            val item = AlbumItemViewModel()
            item.albumType = MediaType2.PICTURE
            item.thumbnail.set(filePath)
            item.subtitle.set("$fileName.jpg")
            item.title.set(thumbPath)
            val adapter = fragment.getAdapter()
            adapter?.addItem(item)
            fragment.albumListViewModel.addItem(item)
        }
    }
}
