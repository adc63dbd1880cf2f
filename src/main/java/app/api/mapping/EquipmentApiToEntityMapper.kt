/*
 * Couples a kind-switched Provider with static precondition helpers. get fetches the object held
 * by zzow.zza and calls zza or zzm on it depending on kind. The companion's checks throw
 * IllegalArgumentException, IndexOutOfBoundsException, NullPointerException or
 * IllegalStateException on failure. They build index messages through badPositionIndex and
 * PropertyApiToEntityMapper.lenientFormat only after a check has failed.
 */
package app.api.mapping

import access.Provider
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzov

class EquipmentApiToEntityMapper(val kind: Int) : Provider {

    override fun get(): Any? {
        // Kind 2 returns zza() as is; any other kind, including the 0 that ApiMapperProvider
        // passes, returns zzm() converted with toInt.
        return when (kind) {
            2 -> (zzow.zza.get() as zzov).zza()
            else -> (zzow.zza.get() as zzov).zzm().toInt()
        }
    }

    companion object {
        /** Packs two floats into one long, the first one in the upper 32 bits. */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The mask stops the sign-extended bits of a negative second value from overwriting
            // the high word; e.g. 1.0f and 2.0f pack to 0x3F80000040000000.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Assumes the index has already failed a 0..size check. A negative index is reported
         * first; otherwise a negative size throws; otherwise, e.g., (5, 3, "index") gives "index
         * (5) must not be greater than size (3)".
         */
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return PropertyApiToEntityMapper.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return PropertyApiToEntityMapper.lenientFormat(
                "%s (%s) must not be greater than size (%s)", desc, index, size
            )
        }

        @JvmStatic
        fun checkArgument(message: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Element indexes run from 0 until size, so index == size fails here even though
            // checkPositionIndex accepts it; e.g. (3, 3) throws "index (3) must be less than size
            // (3)".
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = PropertyApiToEntityMapper.lenientFormat(
                    "%s (%s) must be less than size (%s)", "index", index, size
                )
            } else {
                message = PropertyApiToEntityMapper.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: String) {
            if (reference == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Positions run over 0..size inclusive, so index == size passes.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // The message names the first bad bound: start outside 0..size, then end outside it,
            // else end before start; e.g. (4, 2, 5) gives "end index (2) must not be less than
            // start index (4)".
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            PropertyApiToEntityMapper.lenientFormat(
                                "end index (%s) must not be less than start index (%s)", end, start
                            )
                        } else {
                            badPositionIndex(end, size, "end index")
                        }
                    } else {
                        badPositionIndex(start, size, "start index")
                    }
                )
            }
        }

        /**
         * The template is formatted with arg only once expression is false, so a passing check
         * builds no string.
         */
        @JvmStatic
        fun checkState(arg: Any?, template: String, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(PropertyApiToEntityMapper.lenientFormat(template, arg))
            }
        }

        @JvmStatic
        fun checkState(message: String, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun sameValue(first: Int, second: Int): Boolean {
            return first == second
        }
    }
}
