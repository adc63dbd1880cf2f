/*
 * Maps a stored MealLabelEntity to a MealLabel, copying id and title.
 */
package app.mapper3

import app.meal.db.MealLabelEntity
import app.model2.MealLabel
import mapping.Mapper

class TagMapper : Mapper<MealLabelEntity, MealLabel>() {

    override fun map(from: MealLabelEntity): MealLabel =
        MealLabel(from.id, from.title)
}
