/*
 * Groups one day's shopping list ingredients under its day id and date.
 */
package app.meals.ingredients

import java.time.LocalDate

data class DailyIngredients(
    val dayId: String,
    val date: LocalDate,
    val ingredients: ArrayList<ShoppingListIngredient>
)
