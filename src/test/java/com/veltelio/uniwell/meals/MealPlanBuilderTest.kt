package com.veltelio.uniwell.meals

import android.content.Intent
import backend.BackendServer
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.common.view.SecondaryButton
import com.veltelio.uniwell.presentation.mealplanbuilder.MealPlanBuilderActivity
import com.veltelio.uniwell.presentation.mealplanbuilder.fragments.BuilderStartMealPlanFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.veltelio.uniwell.presentation.mealplanbuilder.models.MealPlanBuilderType
import dateformat.formatDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/**
 * The meal plan builder, which nothing in the program starts, started by the test for a signed-in person on
 * a start day: its start screen shows that day, and creating the plan starts it on the server from that day.
 */
@RunWith(RobolectricTestRunner::class)
class MealPlanBuilderTest {

    @Test
    fun theBuilderStartsThePlanOnThePickedDay() {
        val home = SignIn.home()
        val day = LocalDate.now().plusDays(2)
        val intent = Intent(home, MealPlanBuilderActivity::class.java)
            .putExtra("builderType", MealPlanBuilderType.Auto).putExtra("dateArg", LocalDateArgWrapper(day))
        val builder = Walk.open(MealPlanBuilderActivity::class.java, intent)

        val dateButton = Walk.screen(builder, "button") as SecondaryButton
        assertTrue(dateButton.buttonText, dateButton.buttonText.startsWith(formatDateTime(day.atStartOfDay(), builder).substringBefore(",")))
        // The day button opens the calendar on that day; confirming it keeps the day.
        dateButton.performClick()
        Walk.pass(1)
        val start = Walk.fragments(builder).filterIsInstance<BuilderStartMealPlanFragment>().single()
        val picker = start.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        Walk.find(picker.requireDialog().window!!.decorView, "confirm_button")!!.performClick()
        Walk.pass(1)
        Walk.screen(builder, builder.getString(R.string.create_a_meal_plan)).performClick()
        Walk.pass(3)

        val backend = BackendServer.start(builder.getString(R.string.api_base_url))
        assertEquals(day.toString(), backend.mealPlanSetUpDateOf("anna@example.com")?.take(10))
        assertTrue(builder.isFinishing)
    }
}
