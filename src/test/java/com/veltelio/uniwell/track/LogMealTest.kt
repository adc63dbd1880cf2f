package com.veltelio.uniwell.track

import com.veltelio.uniwell.R
import com.veltelio.uniwell.Semantics
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in person taps breakfast on the diary's meal plan card, which opens the log-meal screen of today's
 * breakfast, searches "banana" and adds the result with its "+"; back in the diary, the nutrition card counts its
 * calories and the meal plan card lists it under breakfast, and the server's diary of today holds it in breakfast.
 */
@RunWith(RobolectricTestRunner::class)
class LogMealTest {

    @Test
    fun aSearchedFoodAddedToBreakfastIsKeptInTheDiary() {
        val home = SignIn.home()
        val logMeal = TrackWalk.search(TrackWalk.openMeal(home, "Breakfast"), "banana")
        assertEquals(AlteTor.Breakfast, logMeal.args.alteTor)
        TrackWalk.add(logMeal, "Banana")

        // Back (out of the results, then out of the screen) to the diary, whose cards show the banana.
        repeat(2) { home.onBackPressedDispatcher.onBackPressed(); Walk.pass(2) }
        val diary = Semantics.texts(Walk.fragments(home).filterIsInstance<DiaryFragment>().single().requireView())
        assertTrue(diary.toString(), home.getString(R.string.nutrition_card_tracked_calories, 105) in diary)
        assertEquals(diary.toString(), "Banana (105 kcal)", diary.getOrNull(diary.lastIndexOf("Breakfast") + 1))

        // The server's diary of today holds the banana in breakfast.
        assertEquals(listOf("Banana"), TrackWalk.keptFoods(home, "BREAKFAST"))
    }
}

