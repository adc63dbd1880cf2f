/*
 * Pairs a string resource id with optional min and max limits, both null by default.
 */
package app.customentry

import androidx.annotation.StringRes

data class WeightValidationError(
    @param:StringRes val textId: Int,
    val min: Int? = null,
    val max: Int? = null,
)
