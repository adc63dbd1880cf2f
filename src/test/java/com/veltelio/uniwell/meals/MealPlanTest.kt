package com.veltelio.uniwell.meals

import com.veltelio.uniwell.Walk
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 31: a signed-in person's meal plan tab opens on the plan's days (product access, the plan from the server)
 * and shows the day's dishes as the backend stand-in plans them from its catalogue.
 */
@RunWith(RobolectricTestRunner::class)
class MealPlanTest {

    @Test
    fun mealPlanTabShowsTheDaysDishes() {
        val day = MealsWalk.shownDay(MealsWalk.signedInHome())
        val names = MealsWalk.dishes.map { it.getString("name") }
        val shown = Walk.texts(day.requireView())
        assertTrue(shown.toString(), shown.any { it in names })
    }
}
