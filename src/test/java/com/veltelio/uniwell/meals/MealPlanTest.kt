package com.veltelio.uniwell.meals

import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.Semantics
import com.veltelio.uniwell.track.Diary
import com.veltelio.uniwell.track.TrackWalk
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import java.time.LocalDate
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in person's meal plan tab opens on the plan's days (product access, the plan from the server)
 * and shows the day's dishes as the backend stand-in plans them from its catalogue. A dish's Track marks it tracked
 * and counts it in the day's diary; Tracked (untracking it) takes it off its meal in the diary, and another food of
 * that meal stays. A range that the plan moves to from a coroutine is stored before the plan splits it into weeks.
 */
@RunWith(RobolectricTestRunner::class)
class MealPlanTest {

    @Test
    fun mealPlanTabShowsTheDaysDishes() {
        val home = MealsWalk.signedInHome()
        val day = MealsWalk.shownDay(home)
        val names = MealsWalk.dishes.map { it.getString("name") }
        val shown = Walk.texts(day.requireView())
        assertTrue(shown.toString(), shown.any { it in names })

        val track = Walk.find(day.requireView(), "trackButton") as TextView
        MealsWalk.tap(track)
        Walk.pass(2)
        assertEquals("Tracked", (Walk.find(day.requireView(), "trackButton") as TextView).text.toString())
        val diary = Diary.day(home, LocalDate.now())
        val groups = diary.getJSONArray("trackedFood")
        val foods = (0 until groups.length()).flatMap { i ->
            groups.getJSONObject(i).getJSONArray("foods").let { list -> (0 until list.length()).map(list::getJSONObject) }
        }
        val dish = foods.single().getJSONObject("food")
        assertTrue(dish.toString(), dish.getString("name") in names && dish.getString("type") == "MEAL_CALCULATION")
        val eaten = diary.getJSONObject("nutritions").getJSONObject("tracked").getJSONObject("calories").getDouble("value")
        assertEquals(dish.getJSONObject("serving").getJSONObject("calories").getDouble("value"), eaten, 0.1)
        assertTrue(eaten > 0)

        // A banana logged to the same meal on the diary tab, then the dish untracked (Tracked -> Track): the diary's meal
        // plan card lists only the banana under the meal.
        val meal = (Walk.find(day.requireView(), "mealName") as TextView).text.toString()
        Walk.tab(home, "diary_fragment")
        TrackWalk.add(TrackWalk.search(TrackWalk.openMeal(home, meal), "banana"), "Banana")
        repeat(2) { home.onBackPressedDispatcher.onBackPressed(); Walk.pass(2) }
        MealsWalk.tap(Walk.find(MealsWalk.shownDay(home).requireView(), "trackButton")!!)
        Walk.tab(home, "diary_fragment")
        val card = Semantics.texts(Walk.fragments(home).filterIsInstance<DiaryFragment>().single().requireView())
        assertEquals(card.toString(), "Banana (105 kcal)", card.getOrNull(card.lastIndexOf(meal) + 1))

        // A range stored from a coroutine, as a swapped plan that starts later stores its own, is the one that the
        // reload right after it splits into weeks.
        val model = MealsWalk.mealPlan(home).mealPlanViewModel
        val later = LocalDate.now().plusDays(7)
        var read: LocalDate? = null
        model.viewModelScope.launch { model.loadPeriod(later, later.plusDays(6), false); read = model.currentDateRange().startDate }
        assertEquals(later, read)
    }
}
