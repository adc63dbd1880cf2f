package mealtype

import androidx.annotation.StringRes
import com.veltelio.uniwell.core.common.domain.models.AlteTor

/**
 * Types not listed in the mapping yield null, so callers must handle a missing label.
 */
@StringRes
fun AlteTor.toStringResId(): Int? {
    return when (this) {
        AlteTor.Breakfast -> 2132017638
        AlteTor.Dinner -> 2132017640
        AlteTor.Lunch -> 2132017641
        AlteTor.Snack -> 2132017643
        AlteTor.ExtraMeal -> 2132017694
        else -> null
    }
}
