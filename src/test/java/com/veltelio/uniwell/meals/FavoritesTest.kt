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
        val plan = MealsWalk.signedInPlan()
        assertEquals(ContentType.Favorites, MealsWalk.switch(plan, "Favorites"))
        assertEquals(ContentType.MyRecipes, MealsWalk.switch(plan, "My recipes"))
    }
}
