package com.veltelio.uniwell.meals

import app.mealplan3.ContentType
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A dish of the day's plan saved with the heart on its recipe is confirmed in words and listed when the
 * Favorites chip switches the meal plan tab to the favorite dishes; the My recipes chip shows the person's own recipes,
 * none yet, as its empty state says. Their entries need the session's token on the server calls (see MealsWalk).
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    @Test
    fun favoritesAndMyRecipesChipsSwitchTheTab() {
        val home = MealsWalk.signedInHome()
        val names = MealsWalk.dishes.map { it.getString("name") }.toSet()
        val title = MealsWalk.textViews(MealsWalk.shownDay(home).requireView()).first { it.text.toString() in names }
        val dish = title.text.toString()
        MealsWalk.tap(title)
        val recipe = MealsWalk.recipe(home)
        Walk.fragments(recipe).filterIsInstance<RecipeFragment>().single().binding.favoritesButtonView.performClick()
        Walk.pass(1)
        val said = Walk.texts(recipe.window.decorView)
        assertTrue(said.toString(), recipe.getString(R.string.recipe_added_to_favorites_text, dish) in said)
        recipe.finish()
        Walk.pass(2)

        val plan = MealsWalk.mealPlan(home)
        assertEquals(ContentType.Favorites, MealsWalk.switch(plan, "Favorites"))
        Walk.pass(1)
        assertTrue(Walk.texts(plan.binding.recyclerView).toString(), dish in Walk.texts(plan.binding.recyclerView))
        assertEquals(ContentType.MyRecipes, MealsWalk.switch(plan, "My recipes"))
        assertTrue(Walk.texts(plan.binding.recyclerView).toString(), home.getString(R.string.custom_recipes_empty_title) in Walk.texts(plan.binding.recyclerView))
    }
}
