package com.veltelio.uniwell.onboard

import backend.BackendServer
import app.mealplan2.MealPlanDayFragment
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.meals.MealsWalk
import com.veltelio.uniwell.pay.PayWalk
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.onboarding.OnboardingActivity
import com.veltelio.uniwell.presentation.onboarding.fragments.StartMealPlanFragment
import com.google.android.material.datepicker.MaterialDatePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/**
 * A person who bought the meal plan on the sign-up paywall opens the app again; the launcher finds meal-plan
 * access and no started plan and opens the post-purchase onboarding, where starting the plan (today, the preselected
 * day) sets it up on the server and opens the home screen; the next launch routes the person on.
 * Before that: right after paying, the buyer's meal plan tab opens on a plan that is not set up yet.
 */
@RunWith(RobolectricTestRunner::class)
class PostPurchaseSetupTest {

    @Test
    fun aBuyerStartsTheMealPlanOnTheNextLaunch() {
        val login = PayWalk.paywall("ANDROID_NEW_SUBSCRIPTION_GROUP_ID" to "1", true, "uniwell.mealplan.1month" to 19_990_000)
        val app = login.application
        PayWalk.buy(login)
        val paid = Walk.gateToHome(login)
        // The buyer taps the Meal plan tab. The plan is not set up yet, so the server has none to send: the
        // tab opens with no days, and nothing is thrown on the main thread (as a phone would close the app).
        val errors = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, error -> errors += error }
        MealsWalk.mealPlan(paid)
        assertEquals(emptyList<Throwable>(), errors)
        assertTrue(Walk.fragments(paid).none { it is MealPlanDayFragment })
        paid.finish()
        val backend = BackendServer.start(app.getString(R.string.api_base_url))
        val buyer = backend.payingAccounts().single()
        assertEquals(null, backend.mealPlanSetUpDateOf(buyer))

        // The next launch: the splash sends the buyer, whose plan has not started, to the onboarding.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val splash = Walk.splash(app)
        val onboarding = Walk.open(OnboardingActivity::class.java, Walk.started(splash, OnboardingActivity::class.java, 60))
        val start = Walk.fragments(onboarding).filterIsInstance<StartMealPlanFragment>().single()
        // The day button opens the calendar on today; confirming it keeps today as the start day.
        Walk.screen(onboarding, "button").performClick()
        Walk.pass(1)
        val picker = start.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        Walk.find(picker.requireDialog().window!!.decorView, "confirm_button")!!.performClick()
        Walk.pass(1)
        Walk.screen(onboarding, app.getString(R.string.onboard_start_meal_plan)).performClick()
        Walk.pass(3)

        assertEquals(LocalDate.now().toString(), backend.mealPlanSetUpDateOf(buyer)?.take(10))
        // Starting the plan leaves the profile's eating group stored throughout: its reads threw nothing.
        assertEquals(emptyList<Throwable>(), errors)
        Walk.open(HomeActivity::class.java, Walk.started(onboarding, HomeActivity::class.java))
        Walk.pass(3)
        // Starting the plan replaced the local eating groups, which the profile names, in one write, so the profile
        // reads and the next launch routes the person on.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val relaunch = Walk.splash(app)
        assertNotNull((1..60).firstNotNullOfOrNull { Walk.pass(1); shadowOf(relaunch).nextStartedActivity ?: shadowOf(app).nextStartedActivity })
    }
}
