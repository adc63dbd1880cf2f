package app.tasks2

import java.util.Comparator
import lazylist.IndexedItem

/**
 * Type 0 orders by b descending, then c and d ascending; other types order IndexedItem by index
 * ascending.
 */
class SortKeyComparator(val type: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (type) {
            0 -> {
                val source1 = o1 as androidx.media3.ui.d_2.b_2
                val source2 = o2 as androidx.media3.ui.d_2.b_2
                // Arguments are swapped so larger b sorts first.
                var res = java.lang.Integer.compare(source2.b, source1.b)
                if (res != 0) res else {
                    res = source1.c.compareTo(source2.c)
                    if (res != 0) res else source1.d.compareTo(source2.d)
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
