/*
 * Maps each Long in an RxJava stream to itself plus a fixed offset; with offset 10, 5 becomes 15.
 */
package hik.business.yyrj.offlinethermal.presentation.online

internal class OffsetMapper(
    private val offset: Int
) : io.reactivex.functions.Function<Long, Long> {
    
    override fun apply(it: Long): Long {
        return addOffset(it)
    }
    
    private fun addOffset(it: Long): Long {
        return offset + it
    }
}
