package app.mealplan3

import app.model5.Amount
import app.model5.Ingredient
import app.model5.QuariRix
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.time.LocalDate

/**
 * Either buy-more amount may be null; each MealModel records the course, date and eating type it
 * belongs to.
 */
data class IngredientModel(
    val ingredient: Ingredient,
    val isChecked: Boolean,
    val buyMoreAmount: Amount?,
    val buyMoreExtraAmount: Amount?,
    val linkedCalculationIds: ArrayList<String>,
    val meals: List<MealModel>,
) {
    data class MealModel(
        val mealItem: QuariRix,
        val date: LocalDate,
        val alteTor: AlteTor,
    )
}
