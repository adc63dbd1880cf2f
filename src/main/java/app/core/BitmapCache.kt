/*
 * Caches bitmaps keyed by bitmap and sizes each entry by its byteCount, so maxSize is a byte
 * budget. It keeps the shared pool's size buckets in step as entries leave.
 */
package app.core

import android.graphics.Bitmap
import android.util.LruCache

internal class BitmapCache(
    private val pool: BitmapPool,
    maxSize: Int,
) : LruCache<Bitmap, Bitmap>(maxSize) {
    override fun sizeOf(
        key: Bitmap,
        value: Bitmap,
    ): Int = value.byteCount

    override fun entryRemoved(
        evicted: Boolean,
        key: Bitmap,
        oldValue: Bitmap,
        newValue: Bitmap?,
    ) {
        // A null newValue means the entry was evicted or removed rather than replaced. The bitmap
        // then leaves the pool bucket keyed like "100-50" for a 100x50 bitmap.
        if (newValue == null) {
            val sizeKey = "${key.width}-${key.height}"
            pool.bitmapsBySize[sizeKey]?.remove(key)
        }
    }
}
