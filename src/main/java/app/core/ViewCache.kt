package app.core

import a0.BoundedCache
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.amplitude.android.sessionreplay.config.MaskLevel
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import Kr.Mapper

/**
 * Caches view snapshots by id and decides when a view needs a new snapshot.
 */
internal class ViewCache(var privacyConfig: PrivacyConfig, private val logger: LogFacade) {

    // Snapshots by view id
    private val cache = BoundedCache<Int, Any?>(size = 1000)

    // lazily create the pool and the identity map
    private val poolLazy = lazy(CoachFetchContinuation)

    private val trackedListeners = ComponentListWithElementsKt()

    // Lazy map from a node's identity hash code to its assigned id.
    private val identityIds = lazy(LinkedHashMapFactory)

    /**
     * Returns the id assigned to [node], assigning a new one on first use.
     * @param onNewId called with a newly assigned id
     */
    fun identityId(node: Any, onNewId: Intable?): Int {
        // Keyed by identity hash code, so two distinct objects with the same hash share an id.
        val id = identityIds.value.getOrPut(System.identityHashCode(node)) {
            val nextId = IdGenerator.next()
            onNewId?.invoke(nextId)
            nextId
        } as Int
        return id
    }

    fun snapshotFor(view: View, maskMode: String?, id: Int): BitmapSnapshot {
        val existing = cache.get(id) as? BitmapSnapshot
        val ohc = view.viewTreeObserver.hashCode()
        // One pre-draw listener per ViewTreeObserver, shared by all views in that tree.
        val existingListener = trackedListeners.listeners[ohc]
        val listener = existingListener ?: ViewPreDrawListener(view).also {
            val vto = view.viewTreeObserver
            if (view.isAttachedToWindow) {
                vto.addOnPreDrawListener(it)
            } else {
                // register the pre-draw listener once the view gets attached
                val atachedListener = AttachStateListener(view, it)
                view.addOnAttachStateChangeListener(atachedListener)
            }
            if (!view.isAttachedToWindow) {
                vto.removeOnPreDrawListener(it)
                trackedListeners.listeners.remove(ohc)
            } else {
                val detachedListener = DetachCleanupListener(view, it, trackedListeners, ohc)
                view.addOnAttachStateChangeListener(detachedListener)
            }
            trackedListeners.listeners[ohc] = it
        }

        // Consumes the pending flag, so a view is reported dirty at most once per change.
        val dirty = listener.pendingViewIds.remove(view.hashCode())

        if (existing != null) {
            // reuse the cached snapshot unless it has to be taken again
            val isDirty = when (existing.captureType) {
                null -> false
                // Dynamic views are retaken only when dirty and older than their own duration.
                CaptureType.DYNAMIC_VIEW -> dirty && System.currentTimeMillis() - existing.timestamp > existing.durationMs
                CaptureType.BG_VIEW -> dirty
                // per second interval
                CaptureType.UNKNOWN_PIXEL_COPY, CaptureType.SURFACE_VIEW_BITMAP -> System.currentTimeMillis() - existing.timestamp > 1000
                CaptureType.SURFACE_VIEW_PIXEL_COPY -> false
            }
            if (!isDirty) return existing
        }

        val bm = poolLazy.value
        // An explicit mask mode overrides the configured mask level.
        val mask = if (maskMode == "amp-unmask") {
            false
        } else if (maskMode == "amp-mask") {
            true
        } else when (privacyConfig.maskLevel) {
            // none of the above matched -> apply default privacy mode
            null -> false
            MaskLevel.Light -> Mapper.isSensitive(view)
            MaskLevel.Medium -> Mapper.isSensitive(view) || (view is EditText)
            MaskLevel.Conservative -> Mapper.isSensitive(view) || (view is EditText) || (view is TextView)

        }
        // The new snapshot replaces any cached one for this id.
        return BitmapSnapshot(view, logger, bm, mask, System.currentTimeMillis()).also {
            cache.put(id, it)
        }
    }

}
