/*
 * Supplies a fixed log message for processing a full snapshot, built only when invoked.
 */
package app.core

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object FullSnapshotLog : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = "Processing a full snapshot."
}
