/*
 * Holds a meal with its tracker type and a replaceable course list; EMPTY has blank strings,
 * Unknown type and no courses.
 */
package app.meal

import app.model5.QuariRix
import com.veltelio.uniwell.core.common.domain.models.AlteTor

data class Meal(
    val id: String,
    val name: String,
    val trackerType: AlteTor,
    var mealCourses: List<QuariRix> = emptyList()
) {
    companion object {

        val EMPTY = Meal("", "", AlteTor.Unknown)

    }
}
