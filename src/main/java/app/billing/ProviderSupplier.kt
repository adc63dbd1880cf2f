/*
 * Supplies a value picked by kind from one of three providers, and offers helpers for comparing
 * two longs and counting a string's UTF-8 byte length.
 */
package app.billing

import com.google.android.gms.measurement.internal.zzfx
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.v4_2
import app.serial.KeyFormatter
import app.serial.ListStringFormatter

class ProviderSupplier(private val kind: Int) : zzfx<Any?> {

    override fun zza(): Any? {
        return when (kind) {
            // Kinds 2 and 3 have their own providers; every other kind, including 0 and 1, falls
            // through to p4_2.
            2 -> v4_2.b.get().a()
            3 -> zzow.zza.get().zzo()
            else -> p4_2.b.get().a()
        }
    }

    companion object {
        fun equalLongs(first: Long, second: Long): Boolean = first == second

        fun utf8Length(value: String): Long {
            val endIndex = value.length
            require(endIndex >= 0) {
                KeyFormatter.formatRange(endIndex, 0, "endIndex < beginIndex: ", " < ")
            }
            require(endIndex <= value.length) {
                ListStringFormatter.formatRangeError(endIndex, "endIndex > string.length: ", " > ").append(value.length).toString()
            }

            var encodedBytes = 0L
            var index = 0
            // Walks the chars, adding 1, 2, 3 or 4 bytes for each; for example 'a', U+00E9, U+20AC
            // and one surrogate pair give 1+2+3+4 = 10.
            while (index < endIndex) {
                val char = value[index]
                if (char < '\u0080') {
                    encodedBytes += 1L
                    index += 1
                    continue
                }

                val bytesForCurrentChar = if (char < '\u0800') {
                    2
                } else if (char !in '\ud800'..'\udfff') {
                    3
                } else {
                    val next = if (index + 1 < endIndex) value[index + 1] else '\u0000'
                    // Only a high surrogate directly followed by a low one counts as 4 bytes, and
                    // both chars are consumed.
                    if (char <= '\udbff' && (next in '\udc00'..'\udfff')) {
                        encodedBytes += 4L
                        index += 2
                        continue
                    }
                    // A lone or reversed surrogate counts as a single byte.
                    1
                }

                encodedBytes += bytesForCurrentChar.toLong()
                index += 1
            }

            return encodedBytes
        }
    }
}
