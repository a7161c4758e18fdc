/*
 * Holds the observable state for one row of the album grid, which acts as a date header, a footer
 * or a media item depending on its flags. Click handlers check editMode, toggle checked and then
 * report through callbacks that the owner installs with the setters; a click with no callback set
 * does nothing. The init block links selectAll and allSelected through two property callbacks.
 */
package hik.service.thermalalbum.presentation

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong

class AlbumItemViewModel {   // 和它的名字一样当一个相册item的model
    var title = ObservableField<String>()
    var timestamp = ObservableLong(0)
    var subtitle = ObservableField<String>()
    var path: String = ""
    var thumbnail = ObservableField<String>()
    var albumType: MediaType2 = MediaType2.PICTURE
    var selected = false
    var editMode = ObservableBoolean(false)
    var checked = ObservableBoolean(false)
    var children: MutableList<AlbumItemViewModel> = ArrayList()
    var hidden = false
    /**
     * Aliases checked: both names refer to one ObservableBoolean, so toggling checked also changes
     * the loading value that onItemClick reads.
     */
    var loading = checked
    var allSelected = ObservableBoolean(false)
    var selectAll = ObservableBoolean(false)
    var visible = ObservableBoolean(true)
    var editing = ObservableBoolean(false)
    var selectedCount = ObservableInt(0)

    private var onCheckChange: ((Boolean, String) -> Unit)? = null
    private var onGroupCheckChanged: (() -> Unit)? = null
    private var onOpen: (() -> Unit)? = null
    private var onSelectChanged: ((Boolean) -> Unit)? = null
    private var onSelectAll: (() -> Unit)? = null
    private var onAllSelected: (() -> Unit)? = null
    private var onPerformClick: (() -> Unit)? = null

    init {
        selectAll.addOnPropertyChangedCallback(EditModeCallback(this))
        allSelected.addOnPropertyChangedCallback(SelectAllCallback(this))
    }

    // 标题中"$"之后的部分
    val suffix: String get() {
        // Splits on a literal $. For the title "a$b$c" the result is "b"; a null title or one
        // without $ gives an empty string.
        val array: List<String>? = title.get()?.split("\$")
        var suffix = ""
        if (array != null && array.size > 1) {
            suffix = array[1]
        }
        return suffix
    }

    // 标题按"_"拆分后含有"E"即为事件相册
    fun isEventAlbum(): Boolean {
        // Needs a whole "E" segment: "IMG_E_01" is an event album, but "IMG_EV_01" is not.
        val array = title.get()?.split("_")
        return array != null && array.contains("E")
    }

    // 分组行即日期头，末尾的空行为footer
    fun isGroup(): Boolean = selected

    /**
     * isHeader and isDateHeader make the same check as isGroup; all three read selected.
     */
    fun isHeader(): Boolean = isGroup()

    fun isDateHeader(): Boolean = isGroup()

    fun isFooter(): Boolean = hidden

    fun performClick(): Boolean {
        onPerformClick?.invoke()
        return true
    }

    fun onClick(view: View) {
        // Outside edit mode a click does nothing. Inside it, the new checked state is copied to
        // every child before the group callback runs.
        if (editMode.get()) {
            checked.set(!checked.get())
            children.forEach { it.checked.set(checked.get()) }
            onGroupCheckChanged?.invoke()
        }
    }

    fun onCheckClick(view: View) {
        if (editMode.get()) {
            checked.set(!checked.get())
        }
        // Reported even outside edit mode, where checked is unchanged, together with this item's
        // path.
        onCheckChange?.invoke(checked.get(), path)
    }

    fun invokeOpen() {
        onOpen?.invoke()
    }

    fun onSelectAllChanged() {
        selectAll.set(true)
        onSelectAll?.invoke()
    }

    fun onItemClick() {
        // A paused video (editing) resumes; otherwise the video starts.
        if (editing.get()) {
            onAllSelected?.invoke()
        } else {
            onSelectChanged?.invoke(!loading.get())
        }
    }

    fun setOnCheckChange(value: ((Boolean, String) -> Unit)?) {
        onCheckChange = value
    }

    fun setOnGroupCheckChanged(value: (() -> Unit)?) {
        onGroupCheckChanged = value
    }

    fun setOnOpen(value: (() -> Unit)?) {
        onOpen = value
    }

    fun setOnSelectChanged(value: ((Boolean) -> Unit)?) {  // 值也是回调方法
        onSelectChanged = value
    }

    fun setOnSelectAll(value: (() -> Unit)?) {
        onSelectAll = value
    }

    fun setOnAllSelected(value: (() -> Unit)?) {
        onAllSelected = value
    }

    fun setOnPerformClick(value: (() -> Unit)?) {
        onPerformClick = value
    }
}
