/*
 * Converts a swap MealLabelApiModel to a MealLabel, turning the id into a String with toString.
 */
package app.mapper3

import app.model2.MealLabel
import com.veltelio.uniwell.data.api.models.swap.MealLabelApiModel
import mapping.Mapper

class MealLabelMapper2 : Mapper<MealLabelApiModel, MealLabel>() {

    override fun map(from: MealLabelApiModel): MealLabel =
        MealLabel(from.id.toString(), from.title)
}
