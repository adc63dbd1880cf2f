/*
 * Turns an API meal label into a MealLabel, converting the id to a String with toString and
 * copying the title unchanged.
 */
package app.mapper3

import mapping.Mapper
import app.model2.MealLabel
import com.veltelio.uniwell.data.api.models.swap.MealLabelApiModel

class MealLabelMapper : Mapper<MealLabelApiModel, MealLabel>() {
    override fun map(source: MealLabelApiModel): MealLabel {
        return MealLabel(
            id = source.id.toString(),
            title = source.title,
        )
    }
}
