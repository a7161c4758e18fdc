/*
 * Orders files by modification time, oldest first; a file whose time cannot be read reports 0 and
 * sorts earliest.
 */
package app.offline.album

import java.io.File
import java.util.Comparator

internal class FileLastModifiedComparator : Comparator<File> {
    override fun compare(o1: File, o2: File): Int {
        val firstFileModifiedTime = o1.lastModified()
        val secondFileModifiedTime = o2.lastModified()
        return firstFileModifiedTime.compareTo(secondFileModifiedTime)
    }
}
