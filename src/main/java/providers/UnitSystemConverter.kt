/*
 * Tracks the current unit system, Metric at first, and converts amounts between systems through
 * the FloatInterpolator. convert leaves an amount untouched when it is already in the target
 * system and treats a null source system as Metric. createAmount assumes its input is Metric; for
 * example, createAmount(5f, type, null) converts 5 from Metric to the current system.
 */
package providers

import app.math.FloatInterpolator
import app.model5.Amount
import app.units2.UnitSystem
import units.UnitSystemManager

class UnitSystemConverter(private val converter: FloatInterpolator) : UnitSystemManager {
    private var currentUnitSystem: UnitSystem = UnitSystem.Metric

    override val unitSystem: UnitSystem
        get() = currentUnitSystem

    override fun convert(amount: Amount, unitSystem: UnitSystem): Amount {
        if (amount.unitSystem == unitSystem) return amount
        val converted = converter.calculate(amount.value, amount.unit, amount.unitSystem ?: UnitSystem.Metric, unitSystem)
        return Amount(converted, amount.unit, unitSystem)
    }

    override fun setUnitSystem(unitSystem: UnitSystem) {
        currentUnitSystem = unitSystem
    }

    override fun createAmount(value: Float, type: Amount.AmountUnit, unitSystem: UnitSystem?): Amount {
        val targetUnit = unitSystem?: this.unitSystem
        val converted = converter.calculate(value, type, UnitSystem.Metric, targetUnit)
        return Amount(converted, type, targetUnit)
    }
}
