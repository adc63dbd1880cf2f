/*
 * Caches up to 20 entries keyed by string and builds each missing entry from the store's
 * measurements when a lookup misses.
 */
package app.data.access

import com.google.android.gms.common.internal.Preconditions
import androidx.collection.LruCache
import com.google.android.gms.internal.measurement.zzb

class MeasurementCache(
    @JvmField val store: MeasurementStore
) : LruCache<String?, zzb>(20) {
    override fun create(key: Any?): zzb? {
        // A null or empty key fails checkNotEmpty; a missing entry or one whose w() is zero
        // returns null, so nothing is cached for it.
        Preconditions.checkNotEmpty(key as String?)
        store.ensureInitialized()
        Preconditions.checkNotEmpty(key)
        val safeKey = key ?: return null
        if (android.text.TextUtils.isEmpty(safeKey)) return null
        val entry = store.measurements.get(safeKey)
        if (entry == null || entry.w() == 0) return null
        if (store.measurements.containsKey(safeKey) && store.measurements.get(safeKey) != null) {
            store.updateMeasurement(safeKey, store.measurements.get(safeKey)!!)
        } else {
            store.removeMeasurement(safeKey)
        }
        return store.cache.values()[safeKey]
    }
}
