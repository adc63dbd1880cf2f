package com.veltelio.uniwell.track

import com.veltelio.uniwell.Semantics
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in person logs a banana as an extra meal of today; back in the diary the meal plan card shows an
 * "Extra meal" row with the banana and its calories, and the server's diary of today holds it among the extra meals.
 *
 * No control of the diary opens an extra meal that doesn't exist yet (the card lists the extra meal only once it has
 * food), so the walk opens the log-meal screen by the diary's own action, action_diary_fragment_to_log_extra_meal_fragment.
 */
@RunWith(RobolectricTestRunner::class)
class LogExtraMealTest {

    @Test
    fun aFoodLoggedAsExtraMealShowsInTheDiaryAndIsKept() {
        val home = SignIn.home()
        val diary = Walk.fragments(home).filterIsInstance<DiaryFragment>().single()
        val before = Semantics.texts(diary.requireView())
        assertTrue(before.toString(), "Breakfast" in before)
        assertFalse(before.toString(), "Extra meal" in before)
        val logMeal = TrackWalk.search(home, AlteTor.ExtraMeal, "banana")
        TrackWalk.add(logMeal, "Banana")

        // Back (out of the results, then out of the screen) to the diary, which shows the extra meal with the banana.
        repeat(2) { home.onBackPressedDispatcher.onBackPressed(); Walk.pass(2) }
        assertTrue(Walk.fragments(home).none { it is LogMealFragment })
        val after = Semantics.texts(Walk.fragments(home).filterIsInstance<DiaryFragment>().single().requireView())
        assertEquals(after.toString(), "Banana (105 kcal)", after.getOrNull(after.indexOf("Extra meal") + 1))

        // The server's diary of today holds the banana among the extra meals.
        assertEquals(listOf("Banana"), TrackWalk.keptFoods(home, "EXTRA"))
    }
}
