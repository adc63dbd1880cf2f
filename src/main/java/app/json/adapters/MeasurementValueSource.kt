package app.json.adapters

import com.google.android.gms.measurement.internal.zzfx
import com.google.android.gms.internal.measurement.zzll
import com.google.android.gms.internal.measurement.zzny
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzov
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.v4_2

/**
 * Only kind 1 takes the first branch; every other value, including 0 and negatives, takes the
 * second.
 */
class MeasurementValueSource(val kind: Int) : zzfx<Any?> {

    // Returns the value picked by kind; other kinds yield the int-narrowed value
    override fun zza(): Any {
        return when (kind) {
            // Casts are unchecked at compile time; a different stored type throws
            // ClassCastException here.
            1 -> (v4_2.b.get() as u4_2).d()
            else -> (zzow.zza.get() as zzov).zzad().toInt()
        }
    }

    companion object {
        // Reads the object stored at the field offset of holder and calls a() on it
        @JvmStatic
        fun clearField(
            fieldOffset: Long,
            holder: Any?,
        ) {
            // The offset must belong to holder's class, or the value read is meaningless.
            val counter = zzny.zze(holder, fieldOffset)
            // A null field passes this cast but fails on the next line with a
            // NullPointerException.
            val fieldClearer = counter as zzll<*>?
            fieldClearer!!.zzb()
        }
    }
}
