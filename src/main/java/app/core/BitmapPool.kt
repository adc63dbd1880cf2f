package app.core

import android.graphics.Bitmap

/**
 * Simple pool of reusable [Bitmap]s keyed by width-height.
 */
class BitmapPool(size: Int) {

    internal val bitmapsBySize: MutableMap<String,MutableSet<Bitmap>> = mutableMapOf()

    /**
     * Tracks every bitmap handed back to the pool; sized by the constructor argument.
     */
    private val trackedBitmaps = BitmapCache(this, size)

    @Synchronized
    fun obtain(width: Int, height: Int): Bitmap {
        // Pools are keyed by a width-height string, e.g. "100-200"; bitmaps of other sizes never
        // mix.
        val key = "${width}-${height}"
        val set = bitmapsBySize.getOrPut(key) { mutableSetOf() }
        // Takes and removes any pooled bitmap of that size, or creates a new ARGB_8888 one when
        // none is left.
        val bitmap = set.firstOrNull().also { it?.also { set.remove(it)} }
            ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        return bitmap
    }

    @Synchronized
    fun recycle(bitmap: Bitmap) {
        val key = "${bitmap.width}-${bitmap.height}"
        // Recycled bitmaps are also tracked in the sized cache while being pooled for reuse; a set
        // keeps one bitmap from being pooled twice.
        trackedBitmaps.put(bitmap, bitmap)
        val bitmapSet = bitmapsBySize.getOrPut(key) { mutableSetOf() }
        bitmapSet.add(bitmap)

    }
}
