package app.model3

import app.model5.Amount

/**
 * Both cases hold Amount values whatever T is; every bound may be null.
 */
sealed class ValueRange<T> {

    data class Single<T>(val value: Amount?) : ValueRange<T>()

    data class Range<T>(val min: Amount?, val max: Amount?) : ValueRange<T>()
}
