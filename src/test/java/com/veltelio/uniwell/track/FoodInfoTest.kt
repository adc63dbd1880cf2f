package com.veltelio.uniwell.track

import android.content.Context
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.textfield.TextInputLayout
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.trackers.fragments.CustomEntryBottomSheetDialog
import com.veltelio.uniwell.presentation.trackers.fragments.TrackerFoodInfoFragment
import java.time.LocalDate
import java.time.ZoneId
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On the log-meal screen of today's lunch, a signed-in person taps the searched banana's row (not its "+"):
 * the food's details open with its name, energy and named macros, and their log button tracks two servings of it into
 * lunch, kept by the server's diary (over 10 servings the field says why Log is off); then "Custom entry" opens the sheet where a food typed by hand (a name and its
 * calories, which may not exceed 5000 kcal) is logged into lunch.
 */
@RunWith(RobolectricTestRunner::class)
class FoodInfoTest {

    @Test
    fun aSearchedFoodsDetailsOpenAndLogIt() {
        val home = SignIn.home()
        val logMeal = TrackWalk.search(home, AlteTor.Lunch, "banana")
        fun nodes() = Compose.nodes(logMeal.requireView())
        val name = nodes().first { Compose.labels(it) == listOf("Banana") }
        Compose.tap(generateSequence(name) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        Walk.pass(3)

        val info = Walk.fragments(home).filterIsInstance<TrackerFoodInfoFragment>().single()
        val sheet = info.requireDialog().window!!.decorView
        assertTrue(Walk.texts(sheet).toString(), "Banana" in Walk.texts(sheet))
        // Under its name, the serving's energy (the banana's 105 kcal), and its macros, each named.
        val energy = Walk.find(sheet, "tvCaloriesCardEnergyFoodItem") as? TextView
        assertTrue(Walk.texts(sheet).toString(), energy?.text.toString().startsWith("105"))
        val macros = listOf(R.string.track_food_info_carbs, R.string.track_food_info_protein, R.string.track_food_info_fat)
        assertTrue(Walk.texts(sheet).toString(), macros.all { home.getString(it) in Walk.texts(sheet) })
        // Over 10 servings the field says why Log is off.
        (Walk.find(sheet, "serving_number_input_view") as TextView).text = "11"
        Walk.pass(1)
        val servings = Walk.find(sheet, "input_layout") as TextInputLayout
        assertEquals(home.getString(R.string.tracker_max_servings_error) to false, servings.error?.toString() to Walk.find(sheet, "action_button")!!.isEnabled)
        // Two servings: 210 kcal, logged as two.
        (Walk.find(sheet, "serving_number_input_view") as TextView).text = "2"
        Walk.pass(1)
        assertTrue(Walk.texts(sheet).toString(), energy?.text.toString().startsWith("210"))
        val log = Walk.find(sheet, "action_button")!!
        assertEquals(home.getString(R.string.tracker_text_log_food), Walk.texts(log).single())
        log.performClick()
        Walk.pass(3)
        assertTrue(Walk.fragments(home).none { it is TrackerFoodInfoFragment })
        assertEquals(listOf("Banana"), TrackWalk.keptFoods(home, "LUNCH"))
        val eaten = Diary.day(home, LocalDate.now()).getJSONObject("nutritions").getJSONObject("tracked")
        assertEquals(210.0, eaten.getJSONObject("calories").getDouble("value"), 0.1)

        // Back out of the results, "Custom entry" opens the sheet of a food added by hand: its name and calories, logged
        // into lunch.
        home.onBackPressedDispatcher.onBackPressed()
        Walk.pass(1)
        Compose.tap(nodes().first { Compose.labels(it) == listOf(home.getString(R.string.log_meal_custom_entry)) })
        Walk.pass(1)
        val entry = Walk.fragments(home).filterIsInstance<CustomEntryBottomSheetDialog>().single().requireDialog().window!!.decorView
        (Walk.find(entry, "description_input") as TextView).text = "Lentil soup"
        // Over 5000 kcal the field says why Log is off.
        (Walk.find(entry, "calories_input") as TextView).text = "6000"
        Walk.pass(1)
        val calories = Walk.find(entry, "calories_input_layout") as TextInputLayout
        assertEquals(home.getString(R.string.custom_entry_max_calories_error), calories.error?.toString())
        assertTrue(!Walk.find(entry, "log_button")!!.isEnabled)
        (Walk.find(entry, "calories_input") as TextView).text = "230"
        Walk.pass(1)
        Walk.find(entry, "log_button")!!.performClick()
        Walk.pass(3)
        assertEquals(listOf("Banana", "Lentil soup"), TrackWalk.keptFoods(home, "LUNCH"))
    }
}

/** The server's diary of a day, as the signed-in person's session reads it. */
object Diary {
    fun day(context: Context, date: LocalDate): JSONObject {
        val day = date.atStartOfDay(ZoneId.systemDefault())
        return JSONObject(Walk.get(context, "v3.1/diary?dateFrom=${day.toInstant()}&dateTo=${day.plusDays(1).minusSeconds(1).toInstant()}"))
    }
}
