/*
 * Combines a kind-switched zza supplier with two static helpers: a main-thread assertion and a
 * lenient string formatter. zza reads zzow.zza for kind 2 and N4_2.b for any other kind.
 * lenientFormat builds the messages for EquipmentApiToEntityMapper's checks. It first turns each
 * argument into a string and then fills the placeholders from left to right.
 */
package app.api.mapping

import com.google.android.gms.measurement.internal.zzfx
import android.os.Looper
import com.google.android.gms.internal.measurement.M4_2
import com.google.android.gms.internal.measurement.N4_2
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzov
import java.util.logging.Level
import java.util.logging.Logger

class PropertyApiToEntityMapper(val kind: Int) : zzfx<Any?> {

    override fun zza(): Any? {
        return when (kind) {
            2 -> (zzow.zza.get() as zzov).zzal()
            else -> (N4_2.b.get() as M4_2).a()
        }
    }

    companion object {
        @JvmStatic
        fun checkMainThread() {
            // Looper instances are compared, so a thread with no Looper, where myLooper is null,
            // also fails.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().name
                )
            }
        }

        /**
         * Replaces each "%s" in the template with the next argument; arguments left over
         * are appended in square brackets. The argument array is replaced by their strings.
         */
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    // A throwing toString doesn't stop formatting; its slot becomes "<Type@hash
                    // threw ExceptionType>" and a warning is logged.
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString =
                            arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // The capacity is a guess of 16 characters per argument plus the template length.
            val builder = StringBuilder(values.size * 16 + template.length)
            var i = 0
            var start = 0
            // Arguments fill placeholders from left to right until either runs out; e.g. "%s and
            // %s" with (1, 2, 3) gives "1 and 2 [3]", and unused placeholders stay as a literal
            // %s.
            while (i < values.size) {
                val placeholderIndex = template.indexOf("%s", start)
                if (placeholderIndex == -1) {
                    break
                }
                builder.append(template, start, placeholderIndex)
                builder.append(values[i])
                start = placeholderIndex + 2
                i++
            }
            builder.append(template, start, template.length)
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                for (rest in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }
                builder.append(']')
            }
            return builder.toString()
        }
    }
}
