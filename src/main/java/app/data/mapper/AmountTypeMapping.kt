/*
 * Maps the nutrition layer's AmountType onto Amount.AmountUnit, one branch for each constant and
 * no catch-all.
 */
package app.data.mapper

import app.model5.Amount
import nutrition.AmountType

/**
 * The display unit of a stored amount type; each type keeps the unit of the same name.
 */
fun AmountType.toAmountUnit(): Amount.AmountUnit = when (this) {
    // The when has no else branch, so a new AmountType constant stops this from compiling until it
    // is given a unit here.
    AmountType.Unknown -> Amount.AmountUnit.Unknown
    AmountType.Weight -> Amount.AmountUnit.Weight
    AmountType.Volume -> Amount.AmountUnit.Volume
    AmountType.Energy -> Amount.AmountUnit.Energy
    AmountType.Length -> Amount.AmountUnit.Length
    AmountType.Duration -> Amount.AmountUnit.Duration
    AmountType.Quantity -> Amount.AmountUnit.Quantity
    AmountType.IntegerQuantity -> Amount.AmountUnit.IntegerQuantity
    AmountType.Cup -> Amount.AmountUnit.Cup
    AmountType.Slices -> Amount.AmountUnit.Slices
    AmountType.Spoon -> Amount.AmountUnit.Spoon
    AmountType.Bar -> Amount.AmountUnit.Bar
    AmountType.TableSpoon -> Amount.AmountUnit.TableSpoon
    AmountType.Portion -> Amount.AmountUnit.Portion
}
