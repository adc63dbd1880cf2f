package app.amount

import com.veltelio.uniwell.data.api.models.base.AmountValueApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel

/**
 * A range maps to its lower bound and a single value to itself; Empty stays Empty.
 */
fun AmountValueApiModel.toMinAmount(): AmountApiModel = when (this) {
    is AmountValueApiModel.RangeValue -> range.min
    is AmountValueApiModel.SingleValue -> amount
    is AmountValueApiModel.Empty -> AmountApiModel.Empty
}

/**
 * Mirrors toMinAmount, but takes the upper bound of a range.
 */
fun AmountValueApiModel.toMaxAmount(): AmountApiModel = when (this) {
    is AmountValueApiModel.RangeValue -> range.max
    is AmountValueApiModel.SingleValue -> amount
    is AmountValueApiModel.Empty -> AmountApiModel.Empty
}
