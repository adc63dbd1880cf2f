package com.veltelio.uniwell.meals

import app.mealplan2.MealPlanDayFragment
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.swap.fragments.SwapSelectDishFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 36 (in part): a dish row's swap button on the day's plan opens the dish selection for that slot. Its list of dishes
 * to swap in stays empty here yet, so the preview and the calendar after it are not walked.
 */
@RunWith(RobolectricTestRunner::class)
class SwapDishTest {

    @Test
    fun aDishRowsSwapButtonOpensTheDishSelection() {
        val home = MealsWalk.signedInHome()
        MealsWalk.mealPlan(home)
        Walk.pass(3)
        val day = Walk.fragments(home).filterIsInstance<MealPlanDayFragment>().first { it.requireView().isShown }
        val names = MealsWalk.dishes.map { it.getString("name") }
        val dish = MealsWalk.textViews(day.requireView()).first { it.text.toString() in names }
        val row = generateSequence(dish.parent as android.view.View) { it.parent as? android.view.View }
            .first { Walk.find(it, "swapButton") != null }
        MealsWalk.tap(Walk.find(row, "swapButton")!!)

        val select = Walk.fragments(home).filterIsInstance<SwapSelectDishFragment>().single()
        assertTrue(select.requireView().isShown)
    }
}
