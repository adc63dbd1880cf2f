package app.crashshield

import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.FacebookSdk
import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers objects whose code has crashed and reports those crashes through the
 * CrashShield pipeline.
 */
object CrashGuard {

    // Weak keys so that tracked objects can still be garbage collected.
    @JvmField
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmField
    var enabled = false

    /**
     * Marks [any] as crashing and, when reporting is allowed, reports [throwable].
     * No-op unless [enabled] is set.
     */
    @JvmStatic
    fun trackCrash(any: Any, throwable: Throwable?) {
        // While disabled, objects are neither tracked nor reported, so isTracked stays false for
        // them.
        if (!enabled) return
        trackedObjects.add(any)
        // Tracking above does not depend on J_2.c(); only the reporting does.
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder
                .build(throwable, InstrumentData.Type.CrashShield)
                .save()
        }
    }

    /**
     * Membership follows the object's equals and hashCode, because WeakHashMap uses them.
     */
    @JvmStatic
    fun isTracked(any: Any): Boolean =
        trackedObjects.contains(any)
}
