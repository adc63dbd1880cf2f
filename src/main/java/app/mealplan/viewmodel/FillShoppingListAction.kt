/*
 * Merges the per-day ingredient lists into one list per category and publishes it as a
 * CategoryPeriod for startDate to endDate. Categories sit in a TreeMap ordered by
 * CategoryComparator, and inside each category ingredients are keyed by ingredientId. Repeats
 * across days therefore fold into one IngredientModel with summed amounts. The result replaces the
 * view model's stateFlow value, with unchecked rows before checked ones in each category, then
 * ordered by name.
 */
package app.mealplan.viewmodel

import app.mealplan3.CategoryWithIngredients
import app.mealplan3.IngredientModel
import app.mealplan3.MealPlanPeriod
import app.meals.ingredients.DailyIngredients
import app.model5.Category
import java.time.LocalDate
import java.util.TreeMap

internal class FillShoppingListAction(
    private val items: List<DailyIngredients>,
    private val viewModel: ShoppingListViewModel,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
) {

    suspend operator fun invoke() {
        val categories = TreeMap<Category, MutableMap<String, IngredientModel>>(CategoryComparator())

        for (dailyIngredients in items) {
            dailyIngredients.ingredients.forEach { ingredientWithMealPlaceholders ->
                val isForMultipleDays = !ingredientWithMealPlaceholders.checked && items.size > 1
                val ingredient = ingredientWithMealPlaceholders.value
                // Ingredients with no category are skipped entirely.
                val category = ingredient.category ?: return@forEach

                if (!categories.containsKey(category)) {
                    categories[category] = mutableMapOf(ingredient.ingredientId to ShoppingListViewModel.mapToUiState(ingredientWithMealPlaceholders, isForMultipleDays))
                } else {
                    val list = categories[category] ?: return@forEach
                    val ingredientId = ingredient.ingredientId

                    if (!list.containsKey(ingredientId)) {
                        list[ingredientId] = ShoppingListViewModel.mapToUiState(ingredientWithMealPlaceholders, isForMultipleDays)
                    } else {
                        val ingredientModel = list[ingredientId] ?: return@forEach
                        val oldAmount = ingredientModel.ingredient.amount
                        // Amounts add up while keeping the held amount's other fields: 200 already
                        // held plus 150 for this day gives 350.
                        val amount = oldAmount.copy(value = oldAmount.value + ingredientWithMealPlaceholders.getAmount().value)
                        // The extra amount is summed only if the held model already has one, so
                        // otherwise the new day's optional amount is dropped. A missing optional
                        // amount adds 0.
                        val extraAmount = ingredientModel.ingredient.extraAmount?.let { oldExtraAmount ->
                            oldExtraAmount.copy(value = oldExtraAmount.value + (ingredientWithMealPlaceholders.getOptionalAmount()?.value ?: 0F))
                        }
                        val multiplierAmount = ingredientWithMealPlaceholders.servings
                        // For a multi-day row the buy-more amount grows by this day's amount times
                        // its servings: held 100, amount 50, servings 2 gives 50*2+100=200.
                        // Without a held value it starts at 50*2=100.
                        val mergedBuyMoreAmount = when {
                            isForMultipleDays && ingredientModel.buyMoreAmount != null -> ingredientModel.buyMoreAmount.copy(value = ingredient.amount.value * multiplierAmount + ingredientModel.buyMoreAmount.value)
                            isForMultipleDays -> ingredient.amount.copy(value = ingredient.amount.value * multiplierAmount)
                            else -> ingredientModel.buyMoreAmount
                        }
                        val mergedBuyMoreExtraAmount = when {
                            isForMultipleDays && ingredientModel.buyMoreExtraAmount != null -> ingredientModel.buyMoreExtraAmount.copy(value = (ingredient.extraAmount?.value ?: 0F) * multiplierAmount + ingredientModel.buyMoreExtraAmount.value)
                            isForMultipleDays && ingredient.extraAmount != null -> ingredient.extraAmount?.let { it.copy(value = it.value * multiplierAmount) }
                            else -> ingredientModel.buyMoreExtraAmount
                        }
                        // A merged multi-day row is shown unchecked, while any other row keeps the
                        // held flag.
                        val isEntireIngredientChecked = if (isForMultipleDays) false else ingredientModel.isChecked
                        list[ingredientId] = ingredientModel.copy(
                            ingredient = ingredientModel.ingredient.copy(amount = amount, extraAmount = extraAmount),
                            isChecked = isEntireIngredientChecked,
                            buyMoreAmount = mergedBuyMoreAmount,
                            buyMoreExtraAmount = mergedBuyMoreExtraAmount,
                        )
                        // This day's calculation id joins the held model's linkedCalculationIds,
                        // which CheckIngredientAction later saves along with the row's own id.
                        ingredientModel.linkedCalculationIds.add(ingredient.calculationId)
                    }
                }
            }
        }

        viewModel.stateFlow.value = MealPlanPeriod.CategoryPeriod(
            startDate = startDate,
            endDate = endDate,
            categories = categories.mapTo(ArrayList()) {
                CategoryWithIngredients(
                    category = it.key,
                    ingredients = it.value.values.sortedWith(
                        compareBy<IngredientModel>({ it.isChecked }, { it.ingredient.name })
                    )
                )
            }
        )
    }
}
