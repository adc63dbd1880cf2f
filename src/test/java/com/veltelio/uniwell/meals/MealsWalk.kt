package com.veltelio.uniwell.meals

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.login4.PinVerificationViewModel
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment

/** The meal-plan jobs' shared steps: a signed-in person with a paid meal plan on the meal plan tab. */
object MealsWalk {

    /** stubs/backend/data/accounts.json: an account whose meal plan is paid. */
    const val EMAIL = "anna@example.com"
    const val PIN = "2468"

    /**
     * The sign-up walk home, then the account's e-mail and code as the PIN step of the e-mail log-in hands them to
     * its view model (the log-in screens are the ONBOARD part's): the session and the profile are saved, and home
     * opens again, as the PIN step's way home does.
     */
    fun signedInHome(): HomeActivity {
        val home = Walk.home()
        ViewModelProvider(home)[PinVerificationViewModel::class.java].verifyPin(EMAIL, PIN, false, true)
        Walk.pass(3)
        home.finish()
        return Walk.open(HomeActivity::class.java, Intent(home, HomeActivity::class.java)).also { Walk.pass(5) }
    }

    /** The meal plan tab of the bottom navigation. */
    fun mealPlan(home: HomeActivity): MealPlanFragment {
        tap(home, "mealPlanFragment")
        Walk.pass(3)
        return Walk.fragments(home).filterIsInstance<MealPlanFragment>().single()
    }

    /** The chips over the tab: Meal plan, Shopping list, Favorites, My recipes. */
    fun chips(plan: MealPlanFragment) = with(plan.binding) { listOf(mealPlanChip, shoppingListChip, favoritesChip, myRecipesChip) }

    fun tap(home: HomeActivity, key: String) {
        Walk.screen(home, key).performClick()
        Walk.pass(2)
    }
}
