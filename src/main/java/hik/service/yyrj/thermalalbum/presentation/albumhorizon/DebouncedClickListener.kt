/*
 * Handles clicks on the horizontal album screen's edit, download and delete buttons through the
 * onThrottledClick hook of ThrottledClickListener, which is given the interval passed here. Each
 * branch works on the item at the list's first visible position. Edit navigates to a URI built
 * from that item's thumbnail path, and download hands over to the fragment's export. Delete opens
 * a confirmation dialog whose confirm action, DeleteConfirmAction, gets this listener and the
 * layout manager so it can reach the fragment and the same position later.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.guardExpert.commercialvision.R
import java.io.File
import app.offline.OfflineRoute
import app.ui.ids.CommonDialog
import androidx.navigation.Navigation
import hik.service.yyrj.thermalalbum.util.ThrottledClickListener
import kotlinx.android.synthetic.main.fragment_album_horizontal.*

class DebouncedClickListener(val fragment: AlbumHorizontalFragment, interval: Long) :
    ThrottledClickListener(interval) {
    override fun onThrottledClick(view: View?) {
        val albumHorizontalRV = fragment.albumHorizontalRV
        val listLayoutManager = albumHorizontalRV.layoutManager as LinearLayoutManager
        when (view?.id) {
            R.id.editBtn -> {
                val firstVisibleItemPosition = listLayoutManager.findFirstVisibleItemPosition()
                // The shown position is saved in the view model before leaving the screen.
                fragment.horizontalViewModel.position = firstVisibleItemPosition

                val items =
                    fragment.horizontalViewModel.albums.value?.data

                if (items != null) {
                    fragment.albumName = items[firstVisibleItemPosition].thumbnail.get()
                    // Both !! assertions throw if the thumbnail is null or has no parent folder.
                    val path = File(items[firstVisibleItemPosition].thumbnail.get()!!).parent!!
                    val fileName = File(items[firstVisibleItemPosition].thumbnail.get()!!).name
                    // Slashes in the folder become backslashes so the folder sits as one segment
                    // after the route: thumbnail /sdcard/a/b.jpg gives route + /\sdcard\a/b.jpg.
                    val uri = Uri.parse(
                        OfflineRoute.url + "/" + path.replace(
                            "/",
                            "\\"
                        ) + "/" + fileName
                    )
                    Navigation.findNavController(fragment.editBtn).navigate(uri)
                }
            }
            R.id.downloadBtn, R.id.downloadBtnHorizontal -> {
                fragment.exportCurrentItem()
            }
            R.id.deleteBtn, R.id.deleteBtnHorizontal -> {
                // Nothing is removed here; deletion happens only if the user confirms.
                val deleteDialog = CommonDialog(fragment.requireContext(), R.style.RoundCornerDialog)
                deleteDialog.setTitleRes(R.string.ConfirmTheDeletionCDS2Q9G7)
                deleteDialog.setContentRes(R.string.AreYouSureToDeleteTheSelectedItem)
                deleteDialog.setCancelListener(DismissDialogAction)
                deleteDialog.setConfirmListener(
                    DeleteConfirmAction(
                        this,
                        listLayoutManager
                    ))
                deleteDialog.show()
            }
        }
    }

}
