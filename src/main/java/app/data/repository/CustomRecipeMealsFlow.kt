/*
 * Turns each upstream list of custom recipe groups into a list of CustomRecipeMeal values and
 * re-emits it, one output per upstream emission. Collection is cold: each collect call starts its
 * own upstream collection, and courses are mapped through the repository's
 * customRecipeQuariRixMapper on every emission.
 */
package app.data.repository

import app.meal.CustomRecipeMeal
import app.mealplan.model.CustomRecipeGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Map upstream custom recipe groups to the domain model. */
class CustomRecipeMealsFlow(
    private val upstream: Flow<List<CustomRecipeGroup>>,
    private val dataSource: MealPlanRepositoryImpl,
) : Flow<List<CustomRecipeMeal>> {
    override suspend fun collect(collector: FlowCollector<List<CustomRecipeMeal>>) {
        upstream.collect { mealsWithCustomRecipes ->
            val customRecipeMeals = mealsWithCustomRecipes.map { group ->
                val meal = group.entity
                // The stored tracker type is already the domain meal type.
                val trackerType = meal.trackerType
                // Courses are copied into a fresh ArrayList, so each meal holds its own list
                // instance.
                CustomRecipeMeal(
                    id = meal.id,
                    name = meal.name,
                    alteTor = trackerType,
                    mealCourses = ArrayList(dataSource.customRecipeQuariRixMapper.mapList(group.customRecipeList)),
                )
            }
            collector.emit(customRecipeMeals)
        }
    }
}
