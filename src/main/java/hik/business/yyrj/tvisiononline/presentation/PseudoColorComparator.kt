/*
 * Orders items by PseudoColor value; each element is cast to PseudoColor before comparing.
 */
package hik.business.yyrj.tvisiononline.presentation

import hik.business.yyrj.tvisiononline.data.online.PseudoColor

internal class PseudoColorComparator<T> : kotlin.Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as PseudoColor).value, (b as PseudoColor).value)

}
