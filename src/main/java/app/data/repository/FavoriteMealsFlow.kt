/*
 * Turns each upstream list of meals with favorite courses into FavoriteMeal values and re-emits
 * it, one output per upstream emission. Collection is cold, so every collect call starts its own
 * upstream collection and reads the repository's mapper again.
 */
package app.data.repository

import app.meal.FavoriteMeal
import app.mealplan.model.MealWithFavoriteCourses
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Map upstream favorites to the domain model. */
class FavoriteMealsFlow(
    private val upstream: Flow<List<MealWithFavoriteCourses>>,
    private val dataSource: MealPlanRepositoryImpl,
) : Flow<List<FavoriteMeal>> {
    override suspend fun collect(collector: FlowCollector<List<FavoriteMeal>>) {
        upstream.collect { mealsWithFavoriteCourses ->
            val favoriteMeals = mealsWithFavoriteCourses.map { group ->
                val meal = group.entity
                // Courses are mapped through the repository's shared favoriteQuariRixMapper.
                val trackerType = meal.trackerType
                // Courses are copied into a fresh ArrayList, and the meal's trackerType is passed
                // as alteTor unchanged.
                FavoriteMeal(
                    id = meal.id,
                    name = meal.name,
                    alteTor = trackerType,
                    mealCourses = ArrayList(dataSource.favoriteQuariRixMapper.mapList(group.favoriteCourses)),
                )
            }
            collector.emit(favoriteMeals)
        }
    }
}
