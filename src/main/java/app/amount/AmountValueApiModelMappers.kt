package app.amount

import com.veltelio.uniwell.data.api.models.base.AmountValueApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel

/**
 * A range maps to its lower bound and a single value to itself; Empty gives the Unknown zero amount (DEFAULT).
 */
fun AmountValueApiModel.toMinAmount(): AmountApiModel = when (this) {
    is AmountValueApiModel.RangeValue -> value.min
    is AmountValueApiModel.SingleValue -> value
    is AmountValueApiModel.Empty -> AmountApiModel.DEFAULT
}

/**
 * Mirrors toMinAmount, but takes the upper bound of a range.
 */
fun AmountValueApiModel.toMaxAmount(): AmountApiModel = when (this) {
    is AmountValueApiModel.RangeValue -> value.max
    is AmountValueApiModel.SingleValue -> value
    is AmountValueApiModel.Empty -> AmountApiModel.DEFAULT
}
