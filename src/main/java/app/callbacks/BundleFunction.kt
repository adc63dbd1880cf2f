package app.callbacks

import android.os.Bundle

import androidx.media3.exoplayer.analytics.AnalyticsListener
import kotlin.jvm.internal.Intrinsics
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.google.common.base.Function


/**
 * Shared callback whose behaviour is picked by kind; each interface method reads kind or target in
 * its own way, so a kind value only means something for the method it was built for.
 */
class BundleFunction(
    val kind: Int
) : ListenerSet.Event<Any>, Function<Any?, Any?>, com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback {

    /**
     * Analytics constructor ignores its argument and always builds kind 1, which in invoke is the
     * branch that does nothing.
     */
    constructor(eventInfo: AnalyticsListener.EventTime) : this(1)

    /**
     * Kind 3 unwraps an Entry; every other kind rebuilds a MediaFormat from a Bundle, falling back
     * field by field to MediaFormat.DEFAULT.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            3 -> {
                val entry = input as Map.Entry<*, *>
                return entry.value
            }
            else -> {
                val bundle = input as Bundle?
                // media3's own Format.fromBundle (merged here by the optimizer): the served library
                // rebuilds the Format field by field, falling back to Format.DEFAULT; a null bundle
                // throws NullPointerException.
                return Format.fromBundle(bundle!!)
            }
        }
    }

    /**
     * Every quiz row spans the full grid width (as CommonQuizController's span overrides), whatever
     * kind holds.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    /**
     * Only kind 0 forwards the first-frame event; other kinds ignore the event.
     */
    override fun invoke(event: Any) {
        when (kind) {
            0 -> {
                val listener = event as Player.Listener
                listener.onRenderedFirstFrame()
            }
            else -> {
                // Analytics observers get no callback for this event.
            }
        }
    }

    companion object {
        @JvmStatic
        fun combineHash(value: Long, offset: Int, multiplier: Int): Int {
            // Long.hashCode folds the high and low 32 bits with XOR; the sum and product wrap on
            // Int overflow.
            return (java.lang.Long.hashCode(value) + offset) * multiplier
        }

        @JvmStatic
        fun wrapNumber(number: Int, prefix: String, suffix: String): String {
            return StringBuilder(prefix).append(number).append(suffix).toString()
        }

        @JvmStatic
        fun appendValue(value: Any?, prefix: String): String {
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun containsKeyWithLoader(bundle: Bundle?, paramName: String, type: Class<*>, key: String): Boolean {
            // Throws if bundle is null, so the !! after it cannot fail.
            Intrinsics.checkNotNullParameter(bundle, paramName)
            // The loader is set before containsKey, since that call may unparcel the bundle
            // contents.
            bundle!!.classLoader = type.classLoader
            return bundle.containsKey(key)
        }
    }
}
