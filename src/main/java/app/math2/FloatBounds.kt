/*
 * Decides whether collision items are spread more horizontally than vertically by summing the
 * absolute x and y gaps between neighbouring positions and comparing the two sums.
 */
package app.math2

import collision.CollisionParams
import androidx.compose.ui.geometry.Offset
import kotlin.math.abs

object FloatBounds {

    // True when the combined vertical distance between neighbours is smaller than the horizontal one
    fun isOrdered(floats: ArrayList<*>): Boolean {
        // Empty or one-item lists have no gaps and count as ordered.
        if (floats.size < 2) return true
        val deltas = floats.deltas()
        val total = if (deltas.size == 1) {
            deltas.first()
        } else {
            // The guard above leaves at least one delta, so reduce never sees an empty list.
            deltas.reduce { accumulator, next -> accumulator.plus(next) }
        }
        // The high 32 bits hold x and the low bits y; ties fail, e.g. gaps (3,1) and (2,4) sum to
        // (5,5).
        val x = Float.fromBits((total.packedValue shr 32).toInt())
        return Float.fromBits((total.packedValue and 0xffffffffL).toInt()) < x
    }

    // Absolute x/y distances between neighbouring items, packed as two floats in one long
    private fun ArrayList<*>.deltas(): List<Offset> {
        if (size <= 1) return emptyList()

        val deltas = mutableListOf<Offset>()

        // Every element must be a CollisionParams, or the cast throws.
        var previous = this[0] as CollisionParams

        for (index in 1..this.lastIndex) {
            val next = this[index] as CollisionParams
            val dx = abs(
                Float.fromBits((previous.position.packedValue shr 32).toInt()) -
                    Float.fromBits((next.position.packedValue shr 32).toInt())
            )
            val dy = abs(
                Float.fromBits((previous.position.packedValue and 0xffffffffL).toInt()) -
                    Float.fromBits((next.position.packedValue and 0xffffffffL).toInt())
            )
            deltas += Offset(
                (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL),
            )
            previous = next
        }

        return deltas
    }
}
