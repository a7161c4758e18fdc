/*
 * Orders Album objects by passing them to Album.compareByTime in swapped order.
 */
package app.offline.album

import hik.service.thermalalbum.presentation.Album
import java.util.Comparator

internal object AlbumComparator : Comparator<Album> {
    override fun compare(o1: Album, o2: Album): Int = o2.compareByTime(o1)
}
