/*
 * Holds the album screen's state as observable fields and LiveData, and applies edits to the
 * shared albumItems list. addFile loads on the io scheduler and hands the result to
 * AlbumListObserver, which fills albumItems on the main thread. removeItem and confirmDelete
 * change that list in place and send the removed entries to submitToRepository for deletion. They
 * then reassign albumItems so that observers fire. Export either shares or media-scans the entries
 * whose loading flag is set, depending on DeviceInfoManager.isShareSupported.
 */
package hik.service.thermalalbum.presentation

import android.app.Application
import android.content.Context
import android.media.MediaScannerConnection
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.res.Resource
import app.offline.album.FileEntity as AlbumSaveItem
import app.offline.album.Repository
import app.res.AppState as DeviceInfoManager
import app.capture.file.LocalFileUtils
import app.ui.ids.CommonDialog
import widget.util.showToast
import app.log.Logger
import app.databinding2.StringResources
import app.common.res.values.StyleResources
import hik.service.yyrj.thermalalbum.util.BooleanEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AlbumListViewModel(
    application: Context,
    private val albumRepository: Repository
) : AndroidViewModel(application as Application) {

    companion object {
        private const val TAG = "AlbumListViewModel"
    }

    val loading = ObservableBoolean(false)

    val editMode = ObservableBoolean(false)

    val selectedCount = ObservableInt(0)

    val title = ObservableField<String>()

    val emptyState = ObservableBoolean(false)

    val selectAll = ObservableBoolean(false)

    val progressVisible = MutableLiveData<BooleanEvent<Boolean>>()

    /**
     * Group items are each followed by their entries. removeItem, addItem and confirmDelete all
     * mutate this same ObservableArrayList instance.
     */
    val albumItems = MutableLiveData<Resource<ObservableArrayList<AlbumItemViewModel>>>()

    val deleteResult = MutableLiveData<BooleanEvent<Boolean>>()

    internal val saveResult = MutableLiveData<BooleanEvent<Boolean>>()

    val scanResult = MutableLiveData<BooleanEvent<Boolean>>()

    /**
     * Filled by AlbumListObserver.onSubscribe. It is cleared, not disposed, in onCleared, so later
     * addFile calls can still subscribe.
     */
    internal val disposables = CompositeDisposable()

    /**
     * Despite the name, this returns every non-group, non-header, non-footer item, selected or not,
     * as a fresh copy on each read.
     */
    val selectedItems: ObservableArrayList<AlbumItemViewModel>
        get() = ObservableArrayList<AlbumItemViewModel>().apply {
            albumItems.value?.data?.filter { !it.isGroup() && !it.isHeader() && !it.isFooter() }?.let {
                addAll(it)
            }
        }

    init {
        // These callbacks run on every change of editMode and selectedCount, including the resets
        // in onCleared and confirmDelete.
        editMode.addOnPropertyChangedCallback(SelectModeCallback(this, application))
        selectedCount.addOnPropertyChangedCallback(
            SelectedCountCallback(
                this,
                application
            )
        )
    }

    fun toggleEditMode() {
        editMode.set(!editMode.get())
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        editMode.set(false)
        loading.set(false)
    }

    fun clear() {
        // Runs the same teardown as ViewModel destruction, so pending loads are dropped and edit
        // mode and loading are reset.
        onCleared()
    }

    fun setProgressVisible(visible: Boolean) {
        progressVisible.value = BooleanEvent(visible)
        loading.set(visible)
    }

    fun addFile(filePath: String, context: Context) {
        albumRepository.loadAlbums(filePath, context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AlbumListObserver(this))
    }

    /**
     * If the group whose path equals the item's path has only this child, the group item is
     * removed as well. If it has more children, only the item is taken out of its children.
     */
    fun removeItem(item: AlbumItemViewModel) {
        val itemsToDelete = ObservableArrayList<AlbumItemViewModel>()

        itemsToDelete.add(item)

        albumItems.value?.data?.forEach {
            if (it.isGroup() && it.path == item.path) {
                if (it.children.size == 1) {
                    itemsToDelete.add(it)
                } else if (it.children.size > 1) {
                    it.children.remove(item)
                }
            }
        }

        albumItems.value?.data?.removeAll(itemsToDelete)

        // Only the item is passed on, even when its group item was dropped from the list above.
        submitToRepository(listOf(item), getApplication<Application>())

        // The same list is wrapped in a new Resource so that LiveData observers are notified of
        // the removal.
        albumItems.value = Resource.success(albumItems.value?.data)

        albumItems.value?.data?.let {
            // Counts entries whose loading flag is set, leaving out group items.
            val selectedCount = it.filter { f -> f.loading.get() }
                .filter { f -> !f.isGroup() }
                .size
            this.selectedCount.set(selectedCount)
        }

        albumItems.value?.data?.let {
            if (it.size == 0) {
                emptyState.set(true)
            }
        }
    }

    /**
     * Builds one delete record per entry and passes them all in a single deleteFiles call. A group
     * with children becomes (null, true, first child is PICTURE, path). A group with no children
     * is skipped. Any other entry becomes (thumbnail, false, is PICTURE).
     */
    private fun submitToRepository(list: List<AlbumItemViewModel>, context: Context) {
        val toUpdate = mutableListOf<AlbumSaveItem>()

        list.forEach {
            if (it.isGroup()) {
                if (it.children.isNotEmpty()) {
                    toUpdate.add(
                        AlbumSaveItem(
                            null,
                            true,
                            it.children[0].albumType == MediaType2.PICTURE,
                            it.path
                        )
                    )
                }
            } else {
                toUpdate.add(
                    AlbumSaveItem(
                        it.thumbnail.get(),
                        false,
                        it.albumType == MediaType2.PICTURE
                    )
                )
            }
        }

        albumRepository.deleteFiles(toUpdate, context)
    }

    fun shareSelected(view: View) {

        // Shares non-group entries whose loading flag is set. 110 is passed through to ShareUtils
        // unchanged.
        albumItems.value?.data?.filter { it.loading.get() }
            ?.filter { !it.isGroup() }
            ?.let { ShareUtils.share(it, view.context, 110) }

    }

    fun saveToNativeAlbum(view: View) {

        // Paths and MIME types are index-aligned: a PICTURE entry gets image/jpeg and anything
        // else gets video/mp4. If albumItems has no data, the method returns before scanning. An
        // empty selection still calls scanFile with empty arrays and then returns at the isEmpty
        // check.
        val uncheckedItem = albumItems.value?.data?.filter { it.loading.get() }
            ?.filter { !it.isGroup() }
            ?.let {
                val paths = it.map { i -> i.thumbnail.get() }
                    .toTypedArray()

                val types = it.map { i ->
                    if (i.albumType == MediaType2.PICTURE) "image/jpeg" else "video/mp4"
                }
                    .toTypedArray()

                MediaScannerConnection.scanFile(
                    view.context,

                    paths,

                    types,

                    ScanCompletedListener(view)
                )
                it
            } ?: return

        // With several files the toast shows the base folder; with exactly one it shows that
        // file's own path. For example, 3 entries give the base path.
        val message = when {

            uncheckedItem.isEmpty() -> return

            uncheckedItem.size > 1 -> {
                Logger.info(TAG, "onSaveToNativeAlbumClicked many")

                "${view.context.getString(StringResources.TheFileHasBeenSavedTo)}${LocalFileUtils.basePath}"
            }
            else -> {
                Logger.info(
                    TAG,
                    "onSaveToNativeAlbumClicked 1 ${uncheckedItem[0].thumbnail.get()}"
                )

                "${view.context.getString(StringResources.TheFileHasBeenSavedTo)}${uncheckedItem[0].thumbnail.get()}"
            }
        }

        // The toast appears right after the scan request, before any onScanCompleted callback.
        view.context.showToast(message)
    }

    fun onExportClicked(view: View) {
        if (DeviceInfoManager.isShareSupported()) {
            shareSelected(view)
        } else {
            saveToNativeAlbum(view)
        }
    }



    /**
     * Inserts the item at the front of the first group that has children, and at index 0 of the
     * flat list, ahead of the first group item. albumItems is not reassigned, so only the list's
     * own change events report this.
     */
    fun addItem(item: AlbumItemViewModel) {
        albumItems.value?.data?.firstOrNull { it.isGroup() && it.children.isNotEmpty() }
            ?.children?.let {
                it.add(0, item)
            }
        albumItems.value?.data?.let {
            it.add(0, item)
        }
    }

    fun confirmDelete(view: View) {
        val dialog = CommonDialog(view.context, StyleResources.RoundCornerDialog)
        dialog.apply {
            setTitleRes(StringResources.ConfirmTheDeletionCDS2Q9G7)
            setContentRes(StringResources.AreYouSureToDeleteTheSelectedItem)
            setCancelListener {
                it.dismiss()
            }
            setConfirmListener {
                // The rest runs only when the user confirms; cancelling just dismisses the dialog.
                val allItems = albumItems.value?.data

                val itemsToDelete = ObservableArrayList<AlbumItemViewModel>()

                val selectedItems =
                    allItems?.filter { it.loading.get() }
                val selectedGroup = selectedItems?.filter { it.isGroup() }
                // Headers and groups are excluded here, so only real entries are detached from
                // group children.
                val selectedItem = selectedItems?.filter { !it.isHeader() }
                    ?.filter { !it.isGroup() }

                // For every group, each selected entry it contains is removed, so a group that
                // survives keeps only its unselected children.
                allItems?.forEach {
                    selectedItem?.forEach { item ->
                        if (it.isGroup() && it.children.contains(item)) {
                            it.children.remove(item)
                        }
                    }
                }

                selectedItems?.let { itemsToDelete.addAll(it) }

                // The detach loop has already run, so a selected group whose children were all
                // selected now has no children and submitToRepository skips it.
                selectedItems?.let { submitToRepository(it, getApplication<Application>()) }

                allItems?.removeAll(itemsToDelete)

                albumItems.value = Resource.success(allItems)

                // Both sets trigger the callbacks registered in init.
                selectedCount.set(0)

                editMode.set(false)

                it.dismiss()
            }
            show()
        }
    }
}
