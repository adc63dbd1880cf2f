package com.veltelio.uniwell.track

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.diary.navigation.ActionDiaryToLogExtraMeal
import app.tracker.ui.SearchState
import com.veltelio.uniwell.Semantics
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import java.time.LocalDate
import java.time.ZoneId
import navigation.args.wrap
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 22: a signed-in person logs a banana as an extra meal of today; back in the diary the meal plan card shows an
 * "Extra meal" row with the banana, and the server's diary of today holds it among the extra meals.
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
        val today = LocalDate.now()
        NavHostFragment.findNavController(diary).navigate(ActionDiaryToLogExtraMeal(today.wrap(), AlteTor.ExtraMeal, 0, 1))
        Walk.pass(3)
        val logMeal = Walk.fragments(home).filterIsInstance<LogMealFragment>().single()

        // "banana" in the search field, then the result's "+".
        fun nodes() = Compose.nodes(logMeal.requireView())
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        checkNotNull(field.config[SemanticsActions.SetText].action).invoke(AnnotatedString("banana"))
        for (second in 1..15) if (logMeal.viewModel.searchState.value !is SearchState.SearchResults) Walk.pass(1)
        val shown = nodes()
        val row = shown.indexOfFirst { Compose.labels(it) == listOf("Banana") }
        assertTrue(shown.map(Compose::labels).toString(), row >= 0)
        Compose.tap(shown.drop(row).first { Compose.labels(it) == listOf("+") })
        Walk.pass(3)

        // Back (out of the results, then out of the screen) to the diary, which shows the extra meal with the banana.
        repeat(2) { home.onBackPressedDispatcher.onBackPressed(); Walk.pass(2) }
        assertTrue(Walk.fragments(home).none { it is LogMealFragment })
        val after = Semantics.texts(Walk.fragments(home).filterIsInstance<DiaryFragment>().single().requireView())
        assertEquals(after.toString(), "Banana", after.getOrNull(after.indexOf("Extra meal") + 1))

        // The server's diary of today holds the banana among the extra meals.
        val day = today.atStartOfDay(ZoneId.systemDefault())
        val diaryJson = JSONObject(Walk.get(home, "v3.1/diary?dateFrom=${day.toInstant()}&dateTo=${day.plusDays(1).minusSeconds(1).toInstant()}"))
        val groups = diaryJson.getJSONArray("trackedFood")
        val extra = (0 until groups.length()).map(groups::getJSONObject).single { it.getString("trackerAlteTor") == "EXTRA" }
        val foods = extra.getJSONArray("foods")
        assertEquals(diaryJson.toString(), 1, foods.length())
        assertEquals("Banana", foods.getJSONObject(0).getJSONObject("food").getString("name"))
    }
}
