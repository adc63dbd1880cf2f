package app.units

import app.model5.Amount.AmountUnit
import app.units2.UnitSystem
import app.math.FloatInterpolator

/**
 * Converts between Metric and Imperial unit systems for volume, weight, and length measurements.
 */
class DefaultUnitConverter : FloatInterpolator {

    /**
     * Multiplies by a fixed factor toward Imperial and divides by the same factor toward Metric,
     * so a round trip returns the input up to float rounding.
     */
    override fun calculate(
        f: Float,
        type: AmountUnit,
        from: UnitSystem,
        to: UnitSystem
    ): Float {
        var value = f

        // Same-system calls and units outside Weight, Volume and Length return the input
        // unchanged.
        if (from == to) {
            // No conversion needed for same units
        } else if (to == UnitSystem.Imperial) {
            when (type) {
                // Example: 100 becomes about 3.5274 for Weight.
                AmountUnit.Weight -> value *= 0.035274f
                AmountUnit.Volume -> value *= 0.034f
                AmountUnit.Length -> value *= 0.0328084f
                else -> { /* No conversion for other units */ }
            }
        } else if (to == UnitSystem.Metric) {
            when (type) {
                AmountUnit.Weight -> value /= 0.035274f
                AmountUnit.Volume -> value /= 0.034f
                AmountUnit.Length -> value /= 0.0328084f
                else -> { /* No conversion for other units */ }
            }
        }

        return value
    }
}
