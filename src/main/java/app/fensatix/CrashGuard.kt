package app.fensatix

import F.c_2
import Mo.b_2
import uo.J_2
import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers objects whose code has crashed and reports those crashes through the
 * FensaTix pipeline.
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
        if (J_2.c()) {
            c_2.c(throwable)
            b_2.a_2
                .b(throwable, b_2.b_3.FensaTix)
                .b()
        }
    }

    /**
     * Membership follows the object's equals and hashCode, because WeakHashMap uses them.
     */
    @JvmStatic
    fun isTracked(any: Any): Boolean =
        trackedObjects.contains(any)
}
