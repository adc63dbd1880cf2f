package units

import app.model5.Amount
import app.model5.Amount.AmountUnit
import app.units2.UnitSystem

public interface UnitSystemManager {
    public val unitSystem: UnitSystem

    public fun convert(amount: Amount, unitSystem: UnitSystem): Amount

    public fun setUnitSystem(unitSystem: UnitSystem)

    /**
     * Unlike convert and setUnitSystem, this accepts a null unitSystem.
     */
    public fun createAmount(value: Float, unit: AmountUnit, unitSystem: UnitSystem?): Amount
}
