/*
 * Orders strings in reverse natural order, so larger strings come first.
 */
package app.offline.album

import java.util.Comparator

internal object DescendingStringComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        return o2.compareTo(o1)
    }
}
