package app.data.repository

import app.model5.Amount
import units.UnitSystemManager

class WeightSliderReference(
    private val receiver: UnitSystemManager
) : (Float, Amount.AmountUnit) -> Amount {

    override fun invoke(p0: Float, p1: Amount.AmountUnit): Amount {
        // Always passes the unit system as null, so the amount is made in the current unit system.
        return receiver.createAmount(value = p0, unit = p1, unitSystem = null)
    }
}
