/*
 * Maps each API amount unit one-to-one onto the stored AmountType with the same name. Because the
 * receiver is nullable, callers can pass a unit that is absent from a response.
 */
package com.veltelio.uniwell.data.api.models.common

import nutrition.AmountType

/** The stored amount type of an API unit; a missing unit is stored as Unknown. */
fun AmountApiModel.AmountUnit?.toNullableAmountUnit(): AmountType = when (this) {
    // The when has no else branch, so a new AmountUnit constant does not compile until it is
    // mapped here.
    AmountApiModel.AmountUnit.Weight -> AmountType.Weight
    AmountApiModel.AmountUnit.Volume -> AmountType.Volume
    AmountApiModel.AmountUnit.Energy -> AmountType.Energy
    AmountApiModel.AmountUnit.Duration -> AmountType.Duration
    AmountApiModel.AmountUnit.Length -> AmountType.Length
    AmountApiModel.AmountUnit.Quantity -> AmountType.Quantity
    AmountApiModel.AmountUnit.IntegerQuantity -> AmountType.IntegerQuantity
    AmountApiModel.AmountUnit.Cup -> AmountType.Cup
    AmountApiModel.AmountUnit.Slices -> AmountType.Slices
    AmountApiModel.AmountUnit.Spoon -> AmountType.Spoon
    AmountApiModel.AmountUnit.Bar -> AmountType.Bar
    AmountApiModel.AmountUnit.TableSpoon -> AmountType.TableSpoon
    AmountApiModel.AmountUnit.Portion -> AmountType.Portion
    // Both an explicit Unknown and a null receiver become AmountType.Unknown.
    AmountApiModel.AmountUnit.Unknown, null -> AmountType.Unknown
}
