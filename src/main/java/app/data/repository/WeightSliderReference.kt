package app.data.repository

import app.model5.Amount
import units.UnitSystemManager

class WeightSliderReference(
    private val receiver: UnitSystemManager
) : (Float, Amount.AmountUnit) -> Float? {

    override fun invoke(p0: Float, p1: Amount.AmountUnit): Float? {
        // Always passes weightUnit as null and returns whatever convert yields, including null.
        return receiver.convert(value = p0, unit = p1, weightUnit = null)
    }
}
