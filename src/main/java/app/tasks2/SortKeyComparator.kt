/*
 * Compares by type: 0 orders media3 span infos by end descending, then opening tag, then closing
 * tag; other types order IndexedItem by index ascending.
 */
package app.tasks2

import java.util.Comparator
import lazylist.IndexedItem

class SortKeyComparator(val type: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (type) {
            0 -> {
                val source1 = o1 as androidx.media3.ui.SpannedToHtmlConverter.SpanInfo
                val source2 = o2 as androidx.media3.ui.SpannedToHtmlConverter.SpanInfo
                // Swapped arguments give descending order: ends 9 and 5 return negative, so the
                // end-9 span sorts first.
                var res = java.lang.Integer.compare(source2.end, source1.end)
                if (res != 0) res else {
                    res = source1.openingTag.compareTo(source2.openingTag)
                    if (res != 0) res else source1.closingTag.compareTo(source2.closingTag)
                }
            }
            else -> {
                val key1 = o1 as IndexedItem
                val key2 = o2 as IndexedItem
                key1.index.compareTo(key2.index)
            }
        }
    }
}
