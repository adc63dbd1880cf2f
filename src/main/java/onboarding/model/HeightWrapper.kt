/*
 * Holds one height as feet, centimetres and inches, with equality and hashing over all three
 * fields, plus a converter between centimetres and feet.
 */
package onboarding.model

import app.units2.UnitSystem

class HeightWrapper(
    val heightFt: Int = 0,
    val heightCm: Float = 0f,
    val heightInch: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HeightWrapper
        if (heightCm != other.heightCm) return false
        if (heightFt != other.heightFt) return false
        return heightInch == other.heightInch
    }

    override fun hashCode(): Int {
        var result = heightCm.hashCode()
        result = 31 * result + heightFt
        result = 31 * result + heightInch
        return result
    }

    override fun toString(): String =
        "HeightWrapper(heightCm=$heightCm, heightFt=$heightFt, heightInch=$heightInch)"

    object HeightConverter {
        private const val CM_TO_FEET = 0.0328084f
        fun convert(value: Float, from: UnitSystem, to: UnitSystem): Float {
            // Only the target unit picks the direction, so any other source going to Imperial is
            // treated as centimetres.
            if (from == to) return value
            return when {
                // Multiplying gives fractional feet, e.g. 180 cm × 0.0328084 ≈ 5.9055 ft; dividing
                // by the same constant reverses it.
                to == UnitSystem.Imperial -> value * CM_TO_FEET
                to == UnitSystem.Metric -> value / CM_TO_FEET
                else -> value
            }
        }
    }
}
