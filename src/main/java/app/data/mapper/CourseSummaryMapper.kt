/*
 * Reduces a meal's details to a favorite-course summary holding its image, name, id, cooking time
 * and labels.
 */
package app.data.mapper

import mapping.Mapper
import app.meal.FavoriteQuariRix
import app.model2.MealLabel
import app.mealplan.model.MealDetails

class CourseSummaryMapper : Mapper<MealDetails, FavoriteQuariRix>() {

    /**
     * Each label keeps only its id and title. The mapped labels are placed in a new ArrayList.
     */
    override fun map(from: MealDetails): FavoriteQuariRix = from.run {
        FavoriteQuariRix(
            imageUrl = entity.imageUrl,
            name = entity.name,
            id = entity.id,
            cookingTime = entity.cookingTime,
            labelList = ArrayList(mealLabelList.map { MealLabel(it.id, it.title) }),
        )
    }
}
