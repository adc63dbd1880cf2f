/*
 * Converts domain enums toward storage and the API. Eating types map one-to-one onto the tracker's
 * type, imported here as TrackedEatingType. Amount units map onto the API's smaller set, where
 * several units collapse into one.
 */
package app.mapper2

import app.model5.Amount
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import app.tracker.model.AlteTor2 as TrackedEatingType

/** AlteTor → TrackedEatingType (tracker), the eating type the tracker tables store */
fun AlteTor.toAlteTor2(): TrackedEatingType = when (this) {
    // This is an exhaustive when without else, so a new AlteTor constant needs a branch here
    // before the code compiles.
    AlteTor.Unknown    -> TrackedEatingType.Unknown
    AlteTor.Breakfast  -> TrackedEatingType.Breakfast
    AlteTor.Snack      -> TrackedEatingType.Snack
    AlteTor.Lunch      -> TrackedEatingType.Lunch
    AlteTor.Dinner     -> TrackedEatingType.Dinner
    AlteTor.ExtraMeal  -> TrackedEatingType.ExtraMeal
}

/**
 * Amount.AmountUnit (units) → AmountApiModel.AmountUnit, the reverse of toAmountUnit. Units the API
 * has no name for are sent as their kind: Liquid as Volume, the time units as Duration, Piece as
 * Quantity.
 */
fun Amount.AmountUnit.toApi(): AmountApiModel.AmountUnit = when (this) {
    Amount.AmountUnit.Weight          -> AmountApiModel.AmountUnit.Weight
    // Example: Volume and Liquid both become Volume, so the API value alone can't tell which of
    // the two was sent.
    Amount.AmountUnit.Volume,
    Amount.AmountUnit.Liquid          -> AmountApiModel.AmountUnit.Volume
    Amount.AmountUnit.Length          -> AmountApiModel.AmountUnit.Length
    Amount.AmountUnit.Energy          -> AmountApiModel.AmountUnit.Energy
    // All nine time-related units become Duration, including fixed spans such as Time15m and
    // Time48h. The unit does not carry the span itself.
    Amount.AmountUnit.Duration,
    Amount.AmountUnit.Time,
    Amount.AmountUnit.TimeHour,
    Amount.AmountUnit.Time15m,
    Amount.AmountUnit.Time30m,
    Amount.AmountUnit.Time45m,
    Amount.AmountUnit.Time60m,
    Amount.AmountUnit.Time24h,
    Amount.AmountUnit.Time48h         -> AmountApiModel.AmountUnit.Duration
    // Piece and Quantity share Quantity, while IntegerQuantity keeps its own API value.
    Amount.AmountUnit.Piece,
    Amount.AmountUnit.Quantity        -> AmountApiModel.AmountUnit.Quantity
    Amount.AmountUnit.IntegerQuantity -> AmountApiModel.AmountUnit.IntegerQuantity
    Amount.AmountUnit.Portion         -> AmountApiModel.AmountUnit.Portion
    Amount.AmountUnit.Slices          -> AmountApiModel.AmountUnit.Slices
    Amount.AmountUnit.Spoon           -> AmountApiModel.AmountUnit.Spoon
    Amount.AmountUnit.TableSpoon      -> AmountApiModel.AmountUnit.TableSpoon
    Amount.AmountUnit.Cup             -> AmountApiModel.AmountUnit.Cup
    Amount.AmountUnit.Bar             -> AmountApiModel.AmountUnit.Bar
    Amount.AmountUnit.Unknown         -> AmountApiModel.AmountUnit.Unknown
}
