/*
 * An InputFilter that caps the text at maxBytes bytes in the platform default charset. Typed or
 * pasted input is cut to its longest leading part that still fits.
 */
package hik.business.yyrj.offlinethermal.presentation.offline

import android.text.InputFilter
import android.text.Spanned
import app.log.Logger
import java.nio.charset.Charset

class LimitCharLengthFilter(
    private val maxBytes: Int
) : InputFilter {
    /**
     * Used only to number the log lines; it grows by one on each call.
     */
    private var count = 0

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        Logger.d(TAG, "count: ${count++}")
        // Gives the byte size of the text that would remain after the edited range dstart..dend is
        // removed.
        val currentBytes = (dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length).toString())
            .toByteArray(Charset.defaultCharset()).size
        val inputBytes = source.toString().toByteArray(Charset.defaultCharset()).size

        // Example at one byte per char: maxBytes = 10, remaining text = 8 bytes, source = "abc". 8
        // + 3 > 10, so the loop checks "a" (9, fits), then "ab" (10, fits), then "abc" (11, too
        // big) and stops with i = 2, returning "ab".
        if (currentBytes + inputBytes > maxBytes) {
            var i = 0
            val length1 = source.length
            while (i < length1) {
                val bytes = source.subSequence(0, i + 1).toString().toByteArray(Charset.defaultCharset()).size
                if (currentBytes + bytes > maxBytes) {
                    break
                }
                i++
            }
            // Returning an empty string makes the framework reject the whole input.
            if (i <= 0) {
                return ""
            }
            return source.subSequence(start, start + i)
        }
        val length = source.length
        // An empty source, as in a pure deletion, returns an empty replacement.
        if (length <= 0) {
            return ""
        }
        return source.subSequence(start, start + length)
    }

    companion object {
        private const val TAG = "LimitCharLengthFilter"
    }
}
