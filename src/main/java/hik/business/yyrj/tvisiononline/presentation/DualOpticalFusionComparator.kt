/*
 * Orders items by their DualOpticalFusion value; every element is cast to DualOpticalFusion before
 * the values are compared.
 */
package hik.business.yyrj.tvisiononline.presentation

import hik.business.yyrj.tvisiononline.data.online.DualOpticalFusion

internal class DualOpticalFusionComparator<T> : kotlin.Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as DualOpticalFusion).value, (b as DualOpticalFusion).value)

}
