package app.drawing

import app.model5.Amount
import app.model5.Amount.AmountUnit
import app.units2.UnitSystem

public interface UnitSystemManager {
    public fun getPaint(): UnitSystem

    public fun applyPaint(amount: Amount, unitSystem: UnitSystem): Amount

    public fun setPaint(unitSystem: UnitSystem)

    /**
     * Unlike applyPaint and setPaint, this accepts a null unitSystem.
     */
    public fun createStroke(width: Float, unit: AmountUnit, unitSystem: UnitSystem?): Amount
}
