package app.analytics2

import com.veltelio.uniwell.core.common.domain.models.AlteTor

/**
 * The eating type as it is sent in analytics properties (lower camel case, as the other analytics values).
 */
object AlteTorMapper {

    fun map(alteTor: AlteTor): String = when (alteTor) {
        AlteTor.Unknown -> "unknown"
        AlteTor.Breakfast -> "breakfast"
        AlteTor.Snack -> "snack"
        AlteTor.Lunch -> "lunch"
        AlteTor.Dinner -> "dinner"
        AlteTor.ExtraMeal -> "extraMeal"
    }
}
