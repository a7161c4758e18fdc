/*
 * Rx map step adding a fixed offset to each Long; with offset 3, a value of 5 becomes 8.
 */
package hik.business.yyrj.tvisiononline.presentation

internal class OffsetMapper(private val offset: Int):io.reactivex.functions.Function<Long, Long> {
    override fun apply(value: Long): Long {
        return addOffset(value)
    }

    fun addOffset(value: Long): Long {
        return value + offset.toLong()
    }
}
