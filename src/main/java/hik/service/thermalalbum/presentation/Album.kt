/*
 * Holds one media entry for the list: its name, time, paths and type, plus mutable selection and
 * edit flags.
 */
package hik.service.thermalalbum.presentation

import hik.service.yyrj.thermalalbum.presentation.binding.ListItem

class Album(
    val name: String,
    val timestamp: Long,
    val path: String,
    val dirName: String,
    val thumbnailsPath: String,
    val albumType: MediaType2 = MediaType2.PICTURE,
    var selected: Boolean = false,
    var editable: Boolean = false
): ListItem {
    fun compareByTime(other: Album): Int {
        // Gives -1, 0 or 1 for ascending order by timestamp. Comparing the values directly cannot
        // overflow the way subtracting two Longs could.
        return if (this.timestamp < other.timestamp) {
            -1
        } else if (this.timestamp > other.timestamp) {
            1
        } else {
            0
        }
    }
}
