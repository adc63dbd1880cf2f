package com.veltelio.uniwell.meals

import app.mealplan3.ContentType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 33: the Favorites and My recipes chips switch the meal plan tab to the favorite dishes and to the person's
 * own recipes. Their entries need the session's token on the server calls (see MealsWalk).
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    @Test
    fun favoritesAndMyRecipesChipsSwitchTheTab() {
        val home = MealsWalk.signedInHome()
        val plan = MealsWalk.mealPlan(home)
        MealsWalk.tap(home, "Favorites")
        assertEquals(ContentType.Favorites, plan.mealPlanViewModel.viewState.value)
        MealsWalk.tap(home, "My recipes")
        assertEquals(ContentType.MyRecipes, plan.mealPlanViewModel.viewState.value)
    }
}
