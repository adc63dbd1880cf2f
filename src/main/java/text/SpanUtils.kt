/*
 * Returns true when a span transition of spanClass comes before the text's end, which means such a
 * span exists.
 */
package text

import android.text.Spanned

object SpanUtils {
    @JvmStatic
    fun hasSpan(spanned: Spanned, spanClass: Class<*>): Boolean {
        val length = spanned.length
        return spanned.nextSpanTransition(-1, length, spanClass) != length
    }
}
