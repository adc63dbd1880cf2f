/*
 * Collects favorites state and hands each emitted state to the fragment's favorites controller
 * through setData.
 */
package app.mealplan2

import app.mealplan3.FavoritesState
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment

internal class FavoritesDataCollector(private val target: MealPlanFragment) : suspend (FavoritesState) -> Unit {
    override suspend fun invoke(state: FavoritesState) {
        target.favoritesController.setData(state)
    }
}
