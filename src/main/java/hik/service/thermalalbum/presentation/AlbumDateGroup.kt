package hik.service.thermalalbum.presentation

import hik.service.yyrj.thermalalbum.presentation.binding.ListItem

// 同一日期下的相册分组
data class AlbumDateGroup(
    val date: String,
    val albums: MutableList<Album>,
    var isEditMode: Boolean = false,
    var isSelected: Boolean = false,
): ListItem
