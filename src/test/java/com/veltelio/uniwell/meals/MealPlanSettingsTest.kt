/*
 * Drives the settings flow through the shared MealsWalk and Walk steps. Each screen is found as
 * the single fragment of its type, and Walk.pass lets queued work run after each tap before any
 * text is read. The prompt is looked up among the meals-per-day fragment's children, so that
 * fragment must still be open when save is tapped.
 */
package com.veltelio.uniwell.meals

import android.app.AlertDialog
import android.content.DialogInterface
import app.dialogs.PromptDialogFragment
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanSettingsFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.MealsPerDayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The meal plan tab's settings button opens the meal plan settings; the eating group's row opens meals per
 * day with the server's groups, and saving another group (after the prompt) changes it on the profile, which the
 * settings row then shows.
 */
@RunWith(RobolectricTestRunner::class)
class MealPlanSettingsTest {

    @Test
    fun settingsChangeTheEatingGroup() {
        val home = MealsWalk.signedInHome()
        MealsWalk.mealPlan(home)
        MealsWalk.tap(home, "mealPlanSettingsButton")
        val settings = Walk.fragments(home).filterIsInstance<MealPlanSettingsFragment>().single()
        // The fragment lookup needs only the tap's own passes, while the row texts are checked
        // after two more.
        Walk.pass(2)
        assertTrue(Walk.texts(settings.requireView()).toString(), "Balanced" in Walk.texts(settings.requireView()))

        // Walk.screen finds the row by its shown text, and MealsWalk.tap clicks the nearest
        // ancestor that takes clicks, since the text view itself may take none.
        MealsWalk.tap(Walk.screen(home, "Balanced"))
        val mealsPerDay = Walk.fragments(home).filterIsInstance<MealsPerDayFragment>().single()
        Walk.pass(2)
        val shown = Walk.texts(Walk.screen(home, "eating_groups_container"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Balanced", "Vegetarian", "Low carb")))

        Walk.screen(home, "Vegetarian").performClick()
        Walk.screen(home, "save_button").performClick()
        Walk.pass(1)
        // single() fails if the prompt is missing or shown twice.
        val prompt = mealsPerDay.childFragmentManager.fragments.filterIsInstance<PromptDialogFragment>().single()
        (prompt.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Walk.pass(4)

        // An empty list means meals per day closed once the save went through.
        assertEquals(emptyList<MealsPerDayFragment>(), Walk.fragments(home).filterIsInstance<MealsPerDayFragment>())
        val row = Walk.texts(Walk.fragments(home).filterIsInstance<MealPlanSettingsFragment>().single().requireView())
        assertTrue(row.toString(), "Vegetarian" in row)
    }
}
