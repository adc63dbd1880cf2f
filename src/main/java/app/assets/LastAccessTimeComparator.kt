/*
 * Orders file and access-time pairs by time alone, oldest first, so the cache trim deletes least
 * recently accessed files first.
 */
package app.assets

import java.io.File
import java.nio.file.attribute.FileTime
import kotlin.Pair
import kotlin.comparisons.compareValues

class LastAccessTimeComparator : Comparator<Pair<File, FileTime>> {
    override fun compare(o1: Pair<File, FileTime>, o2: Pair<File, FileTime>): Int {
        return compareValues(o1.second, o2.second)
    }
}
