/*
 * Groups one MealGroupEntity with its list of MealWithLabels entries.
 */
package app.meal.model

import app.meal.db.MealGroupEntity

class SwapMealCourses(
    val entity: MealGroupEntity,
    val swapQuariRixList: List<MealWithLabels>
)
