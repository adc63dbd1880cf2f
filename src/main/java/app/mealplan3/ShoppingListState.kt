package app.mealplan3

import java.time.LocalDate

/**
 * What the shopping list shows: the categories of one date range, or the state of the meal plan
 * around it.
 */
sealed class ShoppingListState {

    object Idle : ShoppingListState()

    object Loading : ShoppingListState()

    object NetworkError : ShoppingListState()

    data class ShoppingList(
        val categories: List<CategoryWithIngredients>,
        val startDate: LocalDate,
        val endDate: LocalDate,
    ) : ShoppingListState()

    data class Expired(
        val date: LocalDate,
        val firstDayOutsideMealPlan: LocalDate,
    ) : ShoppingListState()

    data class NotStarted(
        val date: LocalDate,
        val startDate: LocalDate,
    ) : ShoppingListState()
}
