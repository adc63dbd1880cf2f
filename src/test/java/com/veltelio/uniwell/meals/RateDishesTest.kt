package com.veltelio.uniwell.meals

import app.mealplan2.MealPlanDayFragment
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.common.dialog.RateDishesBottomSheet
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 37: a dish of the plan is rated on its recipe: three stars ask for feedback, whose button opens the rate-dishes
 * sheet; its fourth star sends the new rating, which the recipe answers with its feedback prompt again.
 */
@RunWith(RobolectricTestRunner::class)
class RateDishesTest {

    @Test
    fun aRecipeIsRatedAndItsRatingChangedInTheRateDishesSheet() {
        val home = MealsWalk.signedInHome()
        MealsWalk.mealPlan(home)
        Walk.pass(3)
        val day = Walk.fragments(home).filterIsInstance<MealPlanDayFragment>().first { it.requireView().isShown }
        val names = MealsWalk.dishes.map { it.getString("name") }
        MealsWalk.tap(MealsWalk.textViews(day.requireView()).first { it.text.toString() in names })
        val recipe = MealsWalk.recipe(home)

        MealsWalk.tap(MealsWalk.scrollTo(MealsWalk.recipeList(recipe), "star_3"))
        Walk.pass(2)
        MealsWalk.tap(MealsWalk.scrollTo(MealsWalk.recipeList(recipe), "Give feedback"))

        val sheet = Walk.fragments(recipe).filterIsInstance<RateDishesBottomSheet>().single()
        MealsWalk.tap(sheet.starViews[3])
        assertTrue(sheet.starViews.take(4).all { it.isSelected } && !sheet.starViews[4].isSelected)
        sheet.dismiss()
        Walk.pass(2)
        // The rating was sent: the recipe asks for feedback again (the prompt had closed when its button was tapped).
        MealsWalk.scrollTo(MealsWalk.recipeList(recipe), "Give feedback")
    }
}
