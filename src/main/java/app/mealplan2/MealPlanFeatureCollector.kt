package app.mealplan2

import com.veltelio.uniwell.domain.cylarex.models.Feature
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment

/**
 * Opens the feature satisfaction screen for the meal plan feature through the hosting fragment.
 */
class MealPlanFeatureCollector(private val fragment: MealPlanFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        val direction = ActionMealPlanToCylaRex(
            feature = Feature.MealPlan
        )
        // The second argument is passed as null, as in the call itself.
        fragment.navigateTo(direction, null)
    }
}
