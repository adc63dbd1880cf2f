package com.veltelio.uniwell.meals

import app.mealplan3.ContentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 31: the meal plan tab opens on the weekly plan: its chips, the day picker and the pager of the plan's days.
 * The days themselves need the session's token on the server calls (product access, the plan; see MealsWalk).
 */
@RunWith(RobolectricTestRunner::class)
class MealPlanTest {

    @Test
    fun mealPlanTabOpensOnTheWeeklyPlan() {
        val plan = MealsWalk.mealPlan(MealsWalk.signedInHome())
        assertEquals(listOf("Meal plan", "Shopping list", "Favorites", "My recipes"), MealsWalk.chips(plan).map { it.text.toString() })
        assertTrue(plan.binding.calendarTextView.isShown && plan.binding.viewPager.isShown)
        assertEquals(ContentType.MealPlan, plan.mealPlanViewModel.viewState.value)
    }
}
