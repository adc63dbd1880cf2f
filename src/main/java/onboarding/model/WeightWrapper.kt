/*
 * Holds one weight in kilograms and pounds, built by factory functions that convert through grams
 * and ounces. The derived unit goes through formatDecimal(1) and toFloat(), while the given unit
 * is stored as passed.
 */
package onboarding.model

import app.units2.UnitSystem
import app.extensions.formatDecimal

class WeightWrapper(
    val weightKg: Float = 0f,
    val weightLb: Float = 0f
) {
    companion object {
        fun fromKilograms(kilograms: Float): WeightWrapper {
            // Kilograms become grams, then ounces, then pounds, e.g. 70 kg → 70000 g × 0.035274 =
            // 2469.18 oz ÷ 16 ≈ 154.32 lb before formatting.
            val pounds = WeightConverter.convert(
                kilograms * 1000,
                UnitSystem.Metric,
                UnitSystem.Imperial
            ) / 16f
            val adjustedPounds = pounds.formatDecimal(1).toFloat()
            return WeightWrapper(
                weightKg = kilograms,
                weightLb = adjustedPounds
            )
        }

        fun fromPounds(pounds: Float): WeightWrapper {
            // Reverse path, e.g. 150 lb → 2400 oz ÷ 0.035274 ≈ 68038.8 g ÷ 1000 ≈ 68.04 kg before
            // formatting.
            val kilograms = (WeightConverter.convert(
                pounds * 16,
                UnitSystem.Imperial,
                UnitSystem.Metric
            ) / 1000f).formatDecimal(1)
            return WeightWrapper(
                weightKg = kilograms.toFloat(),
                weightLb = pounds
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WeightWrapper
        // Both floats must match exactly; hashCode combines the same two fields, so equal wrappers
        // hash alike.
        return weightKg == other.weightKg && weightLb == other.weightLb
    }

    override fun hashCode(): Int {
        var result = weightKg.hashCode()
        result = 31 * result + weightLb.hashCode()
        return result
    }

    override fun toString(): String = "WeightWrapper(weightKg=$weightKg, weightLb=$weightLb)"

    object WeightConverter {
        private const val GRAMS_TO_OUNCES = 0.035274f
        fun convert(value: Float, from: UnitSystem, to: UnitSystem): Float {
            if (from == to) return value
            return when {
                to == UnitSystem.Imperial -> value * GRAMS_TO_OUNCES
                to == UnitSystem.Metric -> value / GRAMS_TO_OUNCES
                else -> value
            }
        }
    }

}
