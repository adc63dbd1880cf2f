/*
 * Builds a deferred value for one of two cases chosen by kind: kind 0 returns a bandwidth-limit
 * message, and any other kind wraps the function held in a Compose state into a
 * LazyListIntervalContent.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class BandwidthLimitReport(val source: Any, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            // Reads both numbers at invoke time, so the message shows the UploadHistory values
            // current when it is built.
            0 -> "Bandwidth limit of ${(source as UploadHistory).bandwidthLimit} bytes reached, already sent ${source.bytesUploadedToday} today"
            else -> androidx.compose.foundation.lazy.LazyListIntervalContent((source as MutableState<*>).value as Function1<Any?, Any?>)
        }
}
