package app.data.repository

import app.core.mapper.mapCourses
import app.meal.CustomRecipeMeal
import app.mapper2.toAlteTorFromPlan
import app.mealplan.model.CustomRecipeGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Map upstream custom recipe groups to the domain model. */
class CustomRecipeMealsFlow(
    private val upstream: Flow<List<CustomRecipeGroup>>,
    private val dataSource: MealPlanRepositoryImpl,
) : Flow<List<CustomRecipeMeal>> {
    /**
     * Cold flow: each collector starts its own collection of upstream, and nothing is cached
     * between collectors.
     */
    override suspend fun collect(collector: FlowCollector<List<CustomRecipeMeal>>) {
        upstream.collect { mealsWithCustomRecipes ->
            val customRecipeMeals = mealsWithCustomRecipes.map { group ->
                val meal = group.entity
                // The stored tracker type is converted per meal before building the domain object.
                val trackerType = meal.trackerType.toAlteTorFromPlan()
                CustomRecipeMeal(
                    id = meal.id,
                    name = meal.name,
                    trackerType = trackerType,
                    customRecipeMealCourses = dataSource.customRecipeQuariRixMapper.mapCourses(group.customRecipeList),
                )
            }
            // One list is emitted per upstream emission, in the same order; an empty upstream list
            // yields an empty list.
            collector.emit(customRecipeMeals)
        }
    }
}
