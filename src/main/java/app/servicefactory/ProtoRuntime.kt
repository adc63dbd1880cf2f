/*
 * zza() returns one of two measurement values, chosen by the caseIndex fixed at construction. The
 * companion holds three nullable mutable static fields, three index checks that throw before an
 * out-of-range access, and a builder for $-rooted path strings.
 */
package app.servicefactory

import com.google.android.gms.measurement.internal.zzfx
import androidx.compose.ui.graphics.AndroidCanvas
import Z0.u_2
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzov
import com.google.android.gms.internal.measurement.r5_2
import com.google.android.gms.internal.measurement.s5_2
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

/**
 * The caseIndex chooses which measurement value zza() returns.
 */
class ProtoRuntime(
    private val caseIndex: Int,
) : Wa.a_2, zzfx<Any?>, j7.a_2 {

    override fun zza(): Any? =
        when (caseIndex) {
            // Only 3 takes the zzow path; every other index falls through to s5_2.
            3 -> (zzow.zza.get() as zzov).zze()
            else -> (s5_2.b.get() as r5_2).c()
        }

    companion object {
        @JvmField
        var cachedValue: u_2? = null

        @JvmField
        var cachedHolder: AndroidCanvas? = null

        @JvmField
        var cachedResource: CanvasDrawScope? = null

        /**
         * Valid indices run from 0 to size - 1: with size 3, index 2 passes and index 3 throws.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Unlike the element check, index may equal size: with size 3, index 3 passes and index 4
         * throws.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Bounds are checked before order, so fromIndex -1 throws IndexOutOfBoundsException, while
         * fromIndex 2 with toIndex 1 and size 3 throws IllegalArgumentException; equal indices
         * pass as an empty range.
         */
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        // Builds a "$"-rooted path: scopes 1 and 2 add "[index]", scopes 3 to 5 add ".name".
        @JvmStatic
        fun buildPath(depth: Int, scopes: IntArray, names: Array<String?>, indices: IntArray): String {
            val sb2 = StringBuilder("$")
            // Only the first depth entries are read, scopes outside 1 to 5 add nothing, and a null
            // name leaves a bare dot; depth 2 with scopes [1, 3], indices[0] = 0 and names[1] =
            // "id" gives $[0].id.
            for (i in 0 until depth) {
                when (scopes[i]) {
                    1, 2 -> {
                        sb2.append('[')
                        sb2.append(indices[i])
                        sb2.append(']')
                    }
                    3, 4, 5 -> {
                        sb2.append('.')
                        val name = names[i]
                        if (name != null) {
                            sb2.append(name)
                        }
                    }
                }
            }
            return sb2.toString()
        }
    }
}
