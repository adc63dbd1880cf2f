/*
 * Opens the ingredient details dialog from the meal plan fragment for the tapped ingredient id,
 * with no navigation extras.
 */
package app.mealplan2

import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import java.time.LocalDate

internal class IngredientClickHandler(private val target: MealPlanFragment) : (String, LocalDate, LocalDate) -> Unit {
    override fun invoke(ingredientId: String, date1: LocalDate, date2: LocalDate) {
        target.navigateTo(IngredientDetailsDialogAction(ingredientId), null)
    }
}
