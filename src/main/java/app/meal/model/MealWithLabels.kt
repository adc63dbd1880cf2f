/*
 * Pairs one SwapQuariRixEntity with a list of MealLabelEntity values.
 */
package app.meal.model

import app.meal.db.MealLabelEntity
import app.meal.db.SwapQuariRixEntity

class MealWithLabels(
    val entity: SwapQuariRixEntity,
    val mealLabelList: List<MealLabelEntity>
)
