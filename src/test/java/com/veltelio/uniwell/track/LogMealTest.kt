package com.veltelio.uniwell.track

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.onboard.SignIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 21: a signed-in person opens the log-meal screen of today's breakfast from the diary, searches "banana" and adds
 * the result with its "+"; the server's diary of today holds the banana in breakfast.
 *
 * The diary's meal card lists the day's meals, but its tap needs the meal plan's start date that nothing sets, so the
 * walk opens the screen by the diary's own action, action_diary_fragment_to_log_extra_meal_fragment.
 */
@RunWith(RobolectricTestRunner::class)
class LogMealTest {

    @Test
    fun aSearchedFoodAddedToBreakfastIsKeptInTheDiary() {
        val home = SignIn.home()
        val logMeal = TrackWalk.search(home, AlteTor.Breakfast, "banana")
        assertEquals(AlteTor.Breakfast, logMeal.args.alteTor)
        TrackWalk.add(logMeal, "Banana")

        // The server's diary of today holds the banana in breakfast.
        assertEquals(listOf("Banana"), TrackWalk.keptFoods(home, "BREAKFAST"))
    }
}
