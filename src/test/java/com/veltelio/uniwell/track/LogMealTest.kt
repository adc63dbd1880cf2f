package com.veltelio.uniwell.track

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.diary.navigation.ActionDiaryToLogExtraMeal
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import app.tracker.ui.SearchState
import java.time.LocalDate
import java.time.ZoneId
import navigation.args.wrap
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        val diary = Walk.fragments(home).filterIsInstance<DiaryFragment>().single()
        val today = LocalDate.now()
        NavHostFragment.findNavController(diary)
            .navigate(ActionDiaryToLogExtraMeal(today.wrap(), AlteTor.Breakfast, 0, 1))
        Walk.pass(3)
        val logMeal = Walk.fragments(home).filterIsInstance<LogMealFragment>().single()
        assertEquals(AlteTor.Breakfast, logMeal.args.alteTor)

        // The search field takes "banana"; the search finds the catalogue's Banana.
        fun nodes() = Compose.nodes(logMeal.requireView())
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        checkNotNull(field.config[SemanticsActions.SetText].action).invoke(AnnotatedString("banana"))
        for (second in 1..15) if (logMeal.viewModel.searchState.value !is SearchState.SearchResults) Walk.pass(1)
        // The result row shows the food and its "+", which adds it.
        val shown = nodes()
        val row = shown.indexOfFirst { Compose.labels(it) == listOf("Banana") }
        assertTrue(shown.map(Compose::labels).toString(), row >= 0)
        Compose.tap(shown.drop(row).first { Compose.labels(it) == listOf("+") })
        Walk.pass(3)

        // The server's diary of today holds the banana in breakfast.
        val day = today.atStartOfDay(ZoneId.systemDefault())
        val diaryJson = JSONObject(Walk.get(home, "v3.1/diary?dateFrom=${day.toInstant()}&dateTo=${day.plusDays(1).minusSeconds(1).toInstant()}"))
        val groups = diaryJson.getJSONArray("trackedFood")
        val breakfast = (0 until groups.length()).map(groups::getJSONObject).single { it.getString("trackerAlteTor") == "BREAKFAST" }
        val foods = breakfast.getJSONArray("foods")
        assertEquals(diaryJson.toString(), 1, foods.length())
        assertEquals("Banana", foods.getJSONObject(0).getJSONObject("food").getString("name"))
    }
}
