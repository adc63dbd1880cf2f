package com.veltelio.uniwell.meals

import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.recipe.RecipeActivity
import com.veltelio.uniwell.presentation.recipe.dialog.IngredientsListDialog
import com.veltelio.uniwell.presentation.recipe.dialog.RecipeOptionsBottomSheet
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.veltelio.uniwell.track.Diary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Tapping a dish of the day's meal plan opens its recipe (RecipeActivity with RecipeFragment) as the backend
 * stand-in's catalogue holds it; its cooking button opens cooking mode on the first step (the end card not over it),
 * whose Track counts the dish in the day's diary and whose ingredients open the ingredients list; back on the recipe, the dish
 * reads Tracked (its swap disabled) and an ingredient's info opens its options sheet.
 */
@RunWith(RobolectricTestRunner::class)
class RecipeTest {

    @Test
    fun aDishOfThePlanOpensItsRecipeAndCookingMode() {
        val home = MealsWalk.signedInHome()
        val day = MealsWalk.shownDay(home)
        val dishes = MealsWalk.dishes.associateBy { it.getString("name") }
        val title = MealsWalk.textViews(day.requireView()).first { it.text.toString() in dishes }
        val dish = dishes.getValue(title.text.toString())
        MealsWalk.tap(title)

        val recipe = MealsWalk.recipe(home)
        // Under the edit button, the recipe's first screen goes on with the dish's ingredients (the rows above them
        // take their own height, not the list's).
        val firstScreen = Walk.texts(MealsWalk.recipeList(recipe))
        assertTrue(firstScreen.toString(), firstScreen.any { it in MealsWalk.ingredients })
        MealsWalk.scrollTo(MealsWalk.recipeList(recipe), dish.getString("name"))

        MealsWalk.scrollTo(MealsWalk.recipeList(recipe), "Start cooking")
        MealsWalk.tap(Walk.screen(recipe, "Start cooking"))
        val cooking = Walk.fragments(recipe).filterIsInstance<CookingModeFragment>().single()
        assertTrue(Walk.texts(cooking.requireView()).contains(dish.getJSONArray("steps").getString(0)))
        // The end card waits for the last step; the action button's Track counts the dish in the day's diary.
        assertTrue(!cooking.binding.headerBinding.dialog.title.isShown)
        MealsWalk.tap(cooking.binding.actionButton)
        val diary = Diary.day(home, cooking.args.date.value)
        val food = diary.getJSONArray("trackedFood").getJSONObject(0).getJSONArray("foods").getJSONObject(0).getJSONObject("food")
        val eaten = diary.getJSONObject("nutritions").getJSONObject("tracked").getJSONObject("calories").getDouble("value")
        assertEquals(dish.getString("name") to true, food.getString("name") to (eaten > 0))
        MealsWalk.tap(cooking.binding.ingredientsView)
        val ingredients = Walk.fragments(recipe).filterIsInstance<IngredientsListDialog>().single()
        assertTrue(ingredients.requireDialog().isShowing)
        // The list holds the dish's ingredients one under another, each with its amount, as the recipe lists them.
        val rows = Walk.texts(Walk.find(ingredients.requireView(), "recyclerView")!!).zipWithNext()
        val amounts = firstScreen.zipWithNext().filter { it.first in MealsWalk.ingredients }
        assertTrue("$amounts $rows", amounts.isNotEmpty() && rows.containsAll(amounts))
        ingredients.dismiss()
        Walk.pass(1)
        recipe.onBackPressedDispatcher.onBackPressed()
        Walk.pass(2)
        // Back on the recipe, the dish that cooking mode tracked reads Tracked, and its swap is disabled.
        val buttons = Walk.fragments(recipe).filterIsInstance<RecipeFragment>().single().binding
        assertEquals("Tracked" to false, buttons.trackButton.text.toString() to buttons.swapButton.isEnabled)

        // The first ingredient with an info button (a ready-to-eat one) opens the ingredient's options.
        val list = MealsWalk.recipeList(recipe)
        val info = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            Walk.pass(1)
            (0 until list.childCount).firstNotNullOfOrNull { Walk.find(list.getChildAt(it), "infoButton") }
        }
        MealsWalk.tap(info)
        val sheet = Walk.fragments(recipe).filterIsInstance<RecipeOptionsBottomSheet>().single()
        assertEquals(listOf("Edit ingredient", "Swap ingredient", "Delete ingredient"), Walk.texts(sheet.requireDialog().window!!.decorView))

        // The nutrition box's dark texts (its grams, and any label it shows) read on its colour: at least 4:1, as on the locked pages.
        val box = MealsWalk.scrollTo(list, "text_third").parent as android.view.View
        val fill = checkNotNull((box.background as android.graphics.drawable.GradientDrawable).color).defaultColor
        val contrasts = MealsWalk.textViews(box).associate { it.text.toString() to androidx.core.graphics.ColorUtils.calculateContrast(it.currentTextColor, fill) }
        assertTrue(contrasts.toString(), contrasts.size >= 3 && contrasts.values.all { it >= 4.0 })

        // Back at the top, the first row's cooking time (as "5 min") lies clear of the toolbar, whose back button drew over it.
        list.scrollToPosition(0)
        Walk.pass(1)
        val bounds = { v: android.view.View -> IntArray(2).also(v::getLocationInWindow).let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        val time = bounds(Walk.find(list, "subtitle_text")!!)
        assertTrue("time $time, toolbar ${bounds(buttons.toolbar)}", !android.graphics.Rect.intersects(time, bounds(buttons.toolbar)))
    }
}
