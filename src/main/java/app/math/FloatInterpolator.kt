/*
 * Contract for converting a float value of a given amount unit between two unit systems.
 */
package app.math

import app.model5.Amount
import app.units2.UnitSystem

interface FloatInterpolator {
    fun calculate(value: Float, unit: Amount.AmountUnit, from: UnitSystem, to: UnitSystem): Float
}
