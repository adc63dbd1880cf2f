package com.veltelio.uniwell.meals

import app.mealplan2.MealPlanDayFragment
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment
import com.veltelio.uniwell.presentation.swap.dialog.SwapDishPreviewFragment
import com.veltelio.uniwell.presentation.swap.fragments.SwapSelectDishFragment
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A dish row's swap button on the day's plan opens the dish selection for that slot; a dish picked there opens
 * its preview, whose heart saves it to the favourites and whose swap opens the calendar with the day preselected; Apply
 * swaps the dish in on the server, and the swap screens close onto the plan, which shows the new dish; the swap button
 * of its recipe opens the selection for the same slot.
 */
@RunWith(RobolectricTestRunner::class)
class SwapDishTest {

    @Test
    fun aDishOfThePlanIsSwappedForAnotherOnePickedInTheSelection() {
        val home = MealsWalk.signedInHome()
        MealsWalk.mealPlan(home)
        Walk.pass(3)
        val day = Walk.fragments(home).filterIsInstance<MealPlanDayFragment>().first { it.requireView().isShown }
        val names = MealsWalk.dishes.map { it.getString("name") }
        val planned = MealsWalk.textViews(day.requireView()).map { it.text.toString() }.filter { it in names }
        val dish = MealsWalk.textViews(day.requireView()).first { it.text.toString() in names }
        val row = generateSequence(dish.parent as android.view.View) { it.parent as? android.view.View }
            .first { Walk.find(it, "swapButton") != null }
        MealsWalk.tap(Walk.find(row, "swapButton")!!)

        val select = Walk.fragments(home).filterIsInstance<SwapSelectDishFragment>().single()
        assertTrue(select.requireView().isShown)
        Walk.pass(3)
        val other = MealsWalk.textViews(select.requireView()).firstOrNull { it.text.toString() in names && it.text.toString() !in planned }
            ?: error("no dish to swap in: ${select.viewModel.stateFlow.value} ${Walk.texts(select.requireView())}")
        val picked = other.text.toString()
        // A dish card opens the preview from its photo.
        val card = generateSequence(other.parent as android.view.View) { it.parent as? android.view.View }
            .first { Walk.find(it, "imageView")?.hasOnClickListeners() == true }
        MealsWalk.tap(Walk.find(card, "imageView")!!)

        val preview = Walk.fragments(home).filterIsInstance<SwapDishPreviewFragment>().single()
        // Its heart saves the dish to the favourites on the server.
        MealsWalk.tap(preview.binding.favoritesButtonView)
        assertEquals(home.getString(R.string.recipe_favorite_saved), preview.binding.favoritesTextView.text.toString())
        assertTrue(Walk.get(home, "v1.0/meal/favorites").contains(picked))
        MealsWalk.tap(preview.binding.subtitleText)
        val calendar = Walk.fragments(home).filterIsInstance<CalendarDialogFragment>().single()
        checkNotNull(Walk.find(calendar.requireView(), "btnApply")).performClick()
        Walk.pass(5)

        // The server keeps the swap for the day, and the swap screens have closed onto the plan, which shows the dish.
        val date = select.args.date?.value ?: LocalDate.now()
        assertTrue(Walk.get(home, "v3.0/meal-plan?dates[]=$date").contains(picked))
        assertTrue(Walk.fragments(home).none { it is SwapSelectDishFragment || it is SwapDishPreviewFragment || it is CalendarDialogFragment })
        val shown = Walk.fragments(home).filterIsInstance<MealPlanDayFragment>().first { it.requireView().isShown }
        assertTrue(Walk.texts(shown.requireView()).toString(), picked in Walk.texts(shown.requireView()))

        // The swap button of the dish's recipe opens the selection for the same slot, which lists other dishes.
        MealsWalk.tap(MealsWalk.textViews(shown.requireView()).first { it.text.toString() == picked })
        val recipe = MealsWalk.recipe(home)
        MealsWalk.tap(Walk.screen(recipe, "swapButton"))
        Walk.pass(3)
        val fromRecipe = Walk.fragments(recipe).filterIsInstance<SwapSelectDishFragment>().single()
        assertTrue(Walk.texts(fromRecipe.requireView()).toString(), MealsWalk.textViews(fromRecipe.requireView()).any { it.text.toString() in names && it.text.toString() != picked })
    }
}
