/*
 * Models favourite meals as loading, empty, or a loaded non-empty list.
 */
package app.mealplan3

import app.meal.FavoriteMeal

sealed class FavoritesState {
    object Loading : FavoritesState()
    object Empty : FavoritesState()
    class Loaded(val favorites: List<FavoriteMeal>) : FavoritesState()
}
